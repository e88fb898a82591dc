/*
 * Creates TeamConnectToStreamUseCase instances for Toothpick by looking up an
 * ITeamStreamRepository in the scope passed in and giving it to the constructor. Every flag method
 * returns false, so nothing is scoped, cached or releasable.
 */
package com.dorvario.domain.usecase.stream.request;

import com.dorvario.domain.repository.team.ITeamStreamRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamConnectToStreamUseCase__Factory implements Factory<TeamConnectToStreamUseCase> {
  @Override
  public TeamConnectToStreamUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolution fails inside Toothpick if neither this scope nor a parent binds
    // ITeamStreamRepository.
    ITeamStreamRepository param1 = (targetScope.getInstance(ITeamStreamRepository.class));
    return new TeamConnectToStreamUseCase(param1);
  }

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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
