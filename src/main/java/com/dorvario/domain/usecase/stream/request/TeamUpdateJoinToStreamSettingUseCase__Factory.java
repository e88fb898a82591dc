/*
 * Produces TeamUpdateJoinToStreamSettingUseCase objects for Toothpick: createInstance takes an
 * ITeamStreamRepository from the calling scope and passes it to the constructor. Each annotation
 * flag returns false, so the use case is unscoped and rebuilt on every injection.
 */
package com.dorvario.domain.usecase.stream.request;

import com.dorvario.domain.repository.team.ITeamStreamRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamUpdateJoinToStreamSettingUseCase__Factory implements Factory<TeamUpdateJoinToStreamSettingUseCase> {
  @Override
  public TeamUpdateJoinToStreamSettingUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ITeamStreamRepository param1 = (targetScope.getInstance(ITeamStreamRepository.class));
    return new TeamUpdateJoinToStreamSettingUseCase(param1);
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
    // Returning the argument as-is keeps the build in the requesting scope rather than moving it
    // to a parent.
    return scope;
  }
}
