/*
 * Builds LogoutUseCase by taking an IAuthRepository and an ITeamWorkspaceRepository from the
 * Toothpick scope that made the request and passing them, in that order, to the constructor. No
 * scope, singleton or releasable annotation is reported, so each createInstance call makes a
 * separate use case. The repository instances depend on how the scope binds them.
 */
package com.dorvario.domain.usecase.auth;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class LogoutUseCase__Factory implements Factory<com.dorvario.domain.usecase.auth.LogoutUseCase> {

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
  public LogoutUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Both lookups must succeed in this scope or one of its parents before the use case can be
    // built.
    com.dorvario.domain.repository.other.IAuthRepository iAuthRepository = (com.dorvario.domain.repository.other.IAuthRepository) scope.getInstance(com.dorvario.domain.repository.other.IAuthRepository.class);
    com.dorvario.domain.repository.team.ITeamWorkspaceRepository iTeamWorkspaceRepository = (com.dorvario.domain.repository.team.ITeamWorkspaceRepository) scope.getInstance(com.dorvario.domain.repository.team.ITeamWorkspaceRepository.class);

    return new com.dorvario.domain.usecase.auth.LogoutUseCase(iAuthRepository, iTeamWorkspaceRepository);
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
