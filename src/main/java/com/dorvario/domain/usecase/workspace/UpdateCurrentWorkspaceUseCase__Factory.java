/*
 * Creates UpdateCurrentWorkspaceUseCase for Toothpick, wiring in the team workspace repository
 * taken from the requesting scope. No singleton, releasable or scope flag is set, so every
 * createInstance call produces a new use case.
 */
package com.dorvario.domain.usecase.workspace;

import com.dorvario.domain.repository.team.ITeamWorkspaceRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class UpdateCurrentWorkspaceUseCase__Factory implements Factory<UpdateCurrentWorkspaceUseCase> {
  @Override
  public UpdateCurrentWorkspaceUseCase createInstance(Scope scope) {
    // getTargetScope hands back the same scope, so resolution happens in the scope that asked for
    // the use case.
    ITeamWorkspaceRepository iTeamWorkspaceRepository = getTargetScope(scope).getInstance(ITeamWorkspaceRepository.class);
    return new UpdateCurrentWorkspaceUseCase(iTeamWorkspaceRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }
}
