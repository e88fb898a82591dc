/*
 * Supplies GetMyAuthProfileUseCase to Toothpick by looking up its one dependency, an
 * IAuthRepository, in the requesting scope and passing it to the constructor. All five annotation
 * flags return false, so no scope rule caches or releases the result, and each createInstance call
 * gives a new use case.
 */
package com.dorvario.domain.usecase.auth;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class GetMyAuthProfileUseCase__Factory implements Factory<com.dorvario.domain.usecase.auth.GetMyAuthProfileUseCase> {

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
  public GetMyAuthProfileUseCase createInstance(Scope scope) {
    // getTargetScope returns its argument, so lookups run against the scope the request came
    // through; the repository must be bound there or in a parent scope.
    scope = getTargetScope(scope);
    com.dorvario.domain.repository.other.IAuthRepository iAuthRepository = (com.dorvario.domain.repository.other.IAuthRepository) scope.getInstance(com.dorvario.domain.repository.other.IAuthRepository.class);

    return new com.dorvario.domain.usecase.auth.GetMyAuthProfileUseCase(iAuthRepository);
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
