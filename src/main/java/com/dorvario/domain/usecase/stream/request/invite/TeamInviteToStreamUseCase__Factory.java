/*
 * Creates TeamInviteToStreamUseCase for Toothpick by resolving its single dependency,
 * ITeamStreamRepository, from the scope and calling the constructor. With every annotation flag
 * false, nothing is cached or scoped, so each injection yields a new object.
 */
package com.dorvario.domain.usecase.stream.request.invite;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamInviteToStreamUseCase__Factory implements Factory<TeamInviteToStreamUseCase> {
  @Override
  public TeamInviteToStreamUseCase createInstance(Scope scope) {
    // If the scope has no binding for ITeamStreamRepository, the lookup below fails and no use
    // case is built.
    Scope targetScope = getTargetScope(scope);
    com.dorvario.domain.repository.team.ITeamStreamRepository param1 =
        (com.dorvario.domain.repository.team.ITeamStreamRepository) targetScope.getInstance(com.dorvario.domain.repository.team.ITeamStreamRepository.class);
    return new TeamInviteToStreamUseCase(param1);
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
