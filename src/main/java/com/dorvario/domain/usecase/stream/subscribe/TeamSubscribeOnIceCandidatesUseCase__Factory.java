/*
 * Lets Toothpick create TeamSubscribeOnIceCandidatesUseCase: createInstance takes the scope, gets
 * ITeamStreamRepository from it and passes that to the constructor. No annotation flag is true, so
 * instances are never cached as singletons nor tied to a scope.
 */
package com.dorvario.domain.usecase.stream.subscribe;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamSubscribeOnIceCandidatesUseCase__Factory implements Factory<TeamSubscribeOnIceCandidatesUseCase> {
  @Override
  public TeamSubscribeOnIceCandidatesUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dorvario.domain.repository.team.ITeamStreamRepository param1 =
        (com.dorvario.domain.repository.team.ITeamStreamRepository) targetScope.getInstance(com.dorvario.domain.repository.team.ITeamStreamRepository.class);
    return new TeamSubscribeOnIceCandidatesUseCase(param1);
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

  /**
   * Returning false means a second injection of this use case builds another object instead of
   * reusing the first.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
