/*
 * Builds CustomerReadChatUseCase for Toothpick by taking the ICustomerChatRepository it needs from
 * the scope of the request. No scope, singleton or releasable annotation is reported, so the use
 * case is not tied to a scope lifetime and each createInstance call constructs another one.
 */
package com.dorvario.domain.usecase.chat.customer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CustomerReadChatUseCase__Factory implements Factory<com.dorvario.domain.usecase.chat.customer.CustomerReadChatUseCase> {

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public CustomerReadChatUseCase createInstance(Scope scope) {
    // Reassigning scope through getTargetScope leaves it unchanged, because that method returns
    // its argument.
    scope = getTargetScope(scope);
    com.dorvario.domain.repository.customer.ICustomerChatRepository iCustomerChatRepository = (com.dorvario.domain.repository.customer.ICustomerChatRepository) scope.getInstance(com.dorvario.domain.repository.customer.ICustomerChatRepository.class);

    return new com.dorvario.domain.usecase.chat.customer.CustomerReadChatUseCase(iCustomerChatRepository);
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
