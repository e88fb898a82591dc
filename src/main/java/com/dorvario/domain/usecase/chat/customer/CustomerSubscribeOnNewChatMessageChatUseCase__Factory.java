/*
 * Constructs CustomerSubscribeOnNewChatMessageChatUseCase for Toothpick from a single
 * ICustomerChatRepository looked up through the current scope. Every annotation check returns
 * false, which marks the class as unscoped, so each createInstance call makes a separate use case
 * object. Whether the repository is shared depends on its own binding.
 */
package com.dorvario.domain.usecase.chat.customer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CustomerSubscribeOnNewChatMessageChatUseCase__Factory implements Factory<com.dorvario.domain.usecase.chat.customer.CustomerSubscribeOnNewChatMessageChatUseCase> {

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
  public CustomerSubscribeOnNewChatMessageChatUseCase createInstance(Scope scope) {
    // Because the target scope is the same scope, the repository binding must be visible from the
    // scope that asked for the use case.
    scope = getTargetScope(scope);
    com.dorvario.domain.repository.customer.ICustomerChatRepository iCustomerChatRepository = (com.dorvario.domain.repository.customer.ICustomerChatRepository) scope.getInstance(com.dorvario.domain.repository.customer.ICustomerChatRepository.class);

    return new com.dorvario.domain.usecase.chat.customer.CustomerSubscribeOnNewChatMessageChatUseCase(iCustomerChatRepository);
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
