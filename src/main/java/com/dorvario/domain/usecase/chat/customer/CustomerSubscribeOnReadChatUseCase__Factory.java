/*
 * Provides CustomerSubscribeOnReadChatUseCase to the Toothpick injector by looking up one
 * ICustomerChatRepository in the requesting scope and passing it to the constructor. All
 * annotation flags are false, so the scope does not keep the result, and a new use case is
 * returned each time createInstance runs.
 */
package com.dorvario.domain.usecase.chat.customer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CustomerSubscribeOnReadChatUseCase__Factory implements Factory<com.dorvario.domain.usecase.chat.customer.CustomerSubscribeOnReadChatUseCase> {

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

  /**
   * The scope parameter is used only to look up the repository; nothing else about it affects the
   * created object.
   */
  @Override
  public CustomerSubscribeOnReadChatUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.dorvario.domain.repository.customer.ICustomerChatRepository iCustomerChatRepository = (com.dorvario.domain.repository.customer.ICustomerChatRepository) scope.getInstance(com.dorvario.domain.repository.customer.ICustomerChatRepository.class);

    return new com.dorvario.domain.usecase.chat.customer.CustomerSubscribeOnReadChatUseCase(iCustomerChatRepository);
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
