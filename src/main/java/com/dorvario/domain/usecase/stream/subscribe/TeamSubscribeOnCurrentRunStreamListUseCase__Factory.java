/*
 * Produces TeamSubscribeOnCurrentRunStreamListUseCase for Toothpick by reading
 * ITeamStreamRepository from the scope and constructing the use case around it. The five
 * annotation queries all answer false, so the injector treats the type as unscoped and builds a
 * new one per injection.
 */
package com.dorvario.domain.usecase.stream.subscribe;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamSubscribeOnCurrentRunStreamListUseCase__Factory implements Factory<TeamSubscribeOnCurrentRunStreamListUseCase> {
  @Override
  public TeamSubscribeOnCurrentRunStreamListUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dorvario.domain.repository.team.ITeamStreamRepository param1 =
        (com.dorvario.domain.repository.team.ITeamStreamRepository) targetScope.getInstance(com.dorvario.domain.repository.team.ITeamStreamRepository.class);
    return new TeamSubscribeOnCurrentRunStreamListUseCase(param1);
  }

  /**
   * The caller's scope is used unchanged, both to resolve dependencies and as the place where the
   * instance is created.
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
