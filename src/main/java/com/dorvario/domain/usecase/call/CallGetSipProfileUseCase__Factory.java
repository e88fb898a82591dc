/*
 * Provides CallGetSipProfileUseCase to Toothpick by looking up an ICustomerCallRepository in the
 * requesting scope and passing it to the constructor. All annotation flags are false, so the use
 * case is unscoped and is built again on each createInstance call.
 */
package com.dorvario.domain.usecase.call;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CallGetSipProfileUseCase__Factory implements Factory<com.dorvario.domain.usecase.call.CallGetSipProfileUseCase> {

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
  public CallGetSipProfileUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The lookup key is ICustomerCallRepository, so that interface is the one that needs a
    // binding, whatever the local variable is called.
    com.dorvario.domain.repository.customer.ICustomerCallRepository iSipRepository = (com.dorvario.domain.repository.customer.ICustomerCallRepository) scope.getInstance(com.dorvario.domain.repository.customer.ICustomerCallRepository.class);

    return new com.dorvario.domain.usecase.call.CallGetSipProfileUseCase(iSipRepository);
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
