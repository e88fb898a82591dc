/*
 * Creates CustomerSetNameUseCase for the Toothpick injector by looking up an
 * ICustomerChatRepository in the current scope and passing it to the constructor. Each annotation
 * flag returns false, so the use case is unscoped and is not cached.
 */
package com.dorvario.domain.usecase.chat.customer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CustomerSetNameUseCase__Factory implements Factory<com.dorvario.domain.usecase.chat.customer.CustomerSetNameUseCase> {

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
  public CustomerSetNameUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The repository is looked up first, so a missing binding stops creation before the
    // constructor runs.
    com.dorvario.domain.repository.customer.ICustomerChatRepository iCustomerChatRepository = (com.dorvario.domain.repository.customer.ICustomerChatRepository) scope.getInstance(com.dorvario.domain.repository.customer.ICustomerChatRepository.class);

    return new com.dorvario.domain.usecase.chat.customer.CustomerSetNameUseCase(iCustomerChatRepository);
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
