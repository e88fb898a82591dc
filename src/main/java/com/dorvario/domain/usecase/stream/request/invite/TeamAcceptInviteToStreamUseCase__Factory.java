/*
 * Builds TeamAcceptInviteToStreamUseCase objects for the Toothpick injector by asking the given
 * scope for an ITeamStreamRepository and passing it to the constructor. Every annotation query
 * returns false, so the use case is neither scoped nor cached, and each request yields a new
 * instance holding whatever repository the scope binds.
 */
package com.dorvario.domain.usecase.stream.request.invite;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamAcceptInviteToStreamUseCase__Factory implements Factory<TeamAcceptInviteToStreamUseCase> {
  @Override
  public TeamAcceptInviteToStreamUseCase createInstance(Scope scope) {
    // The dependency is looked up in the scope the caller passed in, because getTargetScope
    // returns that scope unchanged.
    Scope targetScope = getTargetScope(scope);
    com.dorvario.domain.repository.team.ITeamStreamRepository param1 =
        (com.dorvario.domain.repository.team.ITeamStreamRepository) targetScope.getInstance(com.dorvario.domain.repository.team.ITeamStreamRepository.class);
    return new TeamAcceptInviteToStreamUseCase(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
