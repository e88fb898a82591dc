/*
 * Builds TeamSubscribeOnJoinStreamSettingUseCase for Toothpick, resolving ITeamStreamRepository
 * from the given scope and passing it as the only constructor argument. All flag methods return
 * false, which leaves the object unscoped and uncached.
 */
package com.dorvario.domain.usecase.stream.subscribe;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamSubscribeOnJoinStreamSettingUseCase__Factory implements Factory<TeamSubscribeOnJoinStreamSettingUseCase> {
  @Override
  public TeamSubscribeOnJoinStreamSettingUseCase createInstance(Scope scope) {
    // getTargetScope returns its argument, so the lookup uses exactly the scope the injector
    // passed in, and a repository bound only in a child scope would not be visible here.
    Scope targetScope = getTargetScope(scope);
    com.dorvario.domain.repository.team.ITeamStreamRepository param1 =
        (com.dorvario.domain.repository.team.ITeamStreamRepository) targetScope.getInstance(com.dorvario.domain.repository.team.ITeamStreamRepository.class);
    return new TeamSubscribeOnJoinStreamSettingUseCase(param1);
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
