/*
 * Gives Toothpick a way to build TeamSubscribeOnCurrentInviteToStreamEventUseCase: the scope
 * supplies an ITeamStreamRepository, which goes straight into the constructor. No singleton, scope
 * or releasable flag is set, so every request produces a distinct use case object, while the
 * repository it receives is whatever instance the scope binds.
 */
package com.dorvario.domain.usecase.stream.subscribe;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamSubscribeOnCurrentInviteToStreamEventUseCase__Factory implements Factory<TeamSubscribeOnCurrentInviteToStreamEventUseCase> {
  /**
   * The injector calls this each time the use case is requested, and the repository is resolved
   * again on every call.
   */
  @Override
  public TeamSubscribeOnCurrentInviteToStreamEventUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dorvario.domain.repository.team.ITeamStreamRepository param1 =
        (com.dorvario.domain.repository.team.ITeamStreamRepository) targetScope.getInstance(com.dorvario.domain.repository.team.ITeamStreamRepository.class);
    return new TeamSubscribeOnCurrentInviteToStreamEventUseCase(param1);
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
