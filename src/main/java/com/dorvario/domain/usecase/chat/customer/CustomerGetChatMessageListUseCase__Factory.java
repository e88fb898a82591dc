/*
 * Produces CustomerGetChatMessageListUseCase for Toothpick by looking up an
 * ICustomerChatRepository in the requesting scope and passing it to the constructor. All five
 * annotation checks return false, so the injector treats the class as unscoped and gets a new
 * instance from every createInstance call.
 */
package com.dorvario.domain.usecase.chat.customer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CustomerGetChatMessageListUseCase__Factory implements Factory<com.dorvario.domain.usecase.chat.customer.CustomerGetChatMessageListUseCase> {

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
  public CustomerGetChatMessageListUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // This is the only dependency. If the use case's constructor gains a parameter, another
    // getInstance lookup is needed here, in parameter order.
    com.dorvario.domain.repository.customer.ICustomerChatRepository iCustomerChatRepository = (com.dorvario.domain.repository.customer.ICustomerChatRepository) scope.getInstance(com.dorvario.domain.repository.customer.ICustomerChatRepository.class);

    return new com.dorvario.domain.usecase.chat.customer.CustomerGetChatMessageListUseCase(iCustomerChatRepository);
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
