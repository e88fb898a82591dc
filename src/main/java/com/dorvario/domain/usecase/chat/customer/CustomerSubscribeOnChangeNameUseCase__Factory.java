/*
 * Supplies CustomerSubscribeOnChangeNameUseCase to Toothpick by fetching an
 * ICustomerChatRepository from the requesting scope as its only constructor argument. All
 * annotation flags are false, so the injector keeps no single instance. Each createInstance call
 * builds a new use case around whatever repository the scope binding yields.
 */
package com.dorvario.domain.usecase.chat.customer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CustomerSubscribeOnChangeNameUseCase__Factory implements Factory<com.dorvario.domain.usecase.chat.customer.CustomerSubscribeOnChangeNameUseCase> {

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
  public CustomerSubscribeOnChangeNameUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The lookup starts in the scope returned by getTargetScope, which is the incoming scope
    // itself, and may continue up through its parents.
    com.dorvario.domain.repository.customer.ICustomerChatRepository iCustomerChatRepository = (com.dorvario.domain.repository.customer.ICustomerChatRepository) scope.getInstance(com.dorvario.domain.repository.customer.ICustomerChatRepository.class);

    return new com.dorvario.domain.usecase.chat.customer.CustomerSubscribeOnChangeNameUseCase(iCustomerChatRepository);
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
