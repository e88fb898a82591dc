/*
 * Supplies TeamSubscribeOnStreamMemberListParamsUseCase to Toothpick by resolving
 * ITeamStreamRepository from the scope and passing it to the constructor. No singleton, scope or
 * releasable annotation is reported, so the injector creates a fresh instance per injection.
 */
package com.dorvario.domain.usecase.stream.subscribe;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamSubscribeOnStreamMemberListParamsUseCase__Factory implements Factory<TeamSubscribeOnStreamMemberListParamsUseCase> {
  @Override
  public TeamSubscribeOnStreamMemberListParamsUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dorvario.domain.repository.team.ITeamStreamRepository param1 =
        (com.dorvario.domain.repository.team.ITeamStreamRepository) targetScope.getInstance(com.dorvario.domain.repository.team.ITeamStreamRepository.class);
    return new TeamSubscribeOnStreamMemberListParamsUseCase(param1);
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

  /**
   * Together with hasProvidesReleasableAnnotation, returning false marks this type as not
   * releasable, so the injector keeps no instance of it to release when memory is short.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
