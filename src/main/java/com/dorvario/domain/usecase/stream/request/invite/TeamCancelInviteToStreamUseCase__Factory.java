/*
 * Supplies TeamCancelInviteToStreamUseCase instances to Toothpick: createInstance resolves
 * ITeamStreamRepository from the scope and hands it to the constructor. All five annotation flags
 * are false, so the injector keeps no singleton and binds the object to no particular scope, and
 * callers get a fresh use case each time.
 */
package com.dorvario.domain.usecase.stream.request.invite;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamCancelInviteToStreamUseCase__Factory implements Factory<TeamCancelInviteToStreamUseCase> {
  @Override
  public TeamCancelInviteToStreamUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dorvario.domain.repository.team.ITeamStreamRepository param1 =
        (com.dorvario.domain.repository.team.ITeamStreamRepository) targetScope.getInstance(com.dorvario.domain.repository.team.ITeamStreamRepository.class);
    return new TeamCancelInviteToStreamUseCase(param1);
  }

  /**
   * Returning the argument as is means the repository is resolved, and the instance created, in
   * the caller's own scope.
   */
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
