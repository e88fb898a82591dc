/*
 * Constructs CustomerGetChatListUseCase for the Toothpick injector from one
 * ICustomerChatRepository fetched from the current scope. The false annotation flags mark the type
 * as not scoped, not singleton and not releasable, so the scope does not keep instances.
 */
package com.dorvario.domain.usecase.chat.customer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CustomerGetChatListUseCase__Factory implements Factory<com.dorvario.domain.usecase.chat.customer.CustomerGetChatListUseCase> {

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
  public CustomerGetChatListUseCase createInstance(Scope scope) {
    // getTargetScope returns the same scope, so the lookup starts where the request was made.
    scope = getTargetScope(scope);
    com.dorvario.domain.repository.customer.ICustomerChatRepository iCustomerChatRepository = (com.dorvario.domain.repository.customer.ICustomerChatRepository) scope.getInstance(com.dorvario.domain.repository.customer.ICustomerChatRepository.class);

    // Each call makes a new use case. The repository it wraps may still be shared with other
    // customer chat use cases if the scope caches that binding.
    return new com.dorvario.domain.usecase.chat.customer.CustomerGetChatListUseCase(iCustomerChatRepository);
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
