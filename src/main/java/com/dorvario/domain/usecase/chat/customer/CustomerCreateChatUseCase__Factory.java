/*
 * Supplies CustomerCreateChatUseCase to Toothpick by taking its single ICustomerChatRepository
 * from the scope the request arrives through and passing it to the constructor. Every annotation
 * flag is false, so nothing is cached at this level and each createInstance call returns a new use
 * case.
 */
package com.dorvario.domain.usecase.chat.customer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CustomerCreateChatUseCase__Factory implements Factory<com.dorvario.domain.usecase.chat.customer.CustomerCreateChatUseCase> {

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
  public CustomerCreateChatUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // If neither the requesting scope nor its parents bind ICustomerChatRepository, this lookup
    // fails and no use case is built.
    com.dorvario.domain.repository.customer.ICustomerChatRepository iCustomerChatRepository = (com.dorvario.domain.repository.customer.ICustomerChatRepository) scope.getInstance(com.dorvario.domain.repository.customer.ICustomerChatRepository.class);

    return new com.dorvario.domain.usecase.chat.customer.CustomerCreateChatUseCase(iCustomerChatRepository);
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
