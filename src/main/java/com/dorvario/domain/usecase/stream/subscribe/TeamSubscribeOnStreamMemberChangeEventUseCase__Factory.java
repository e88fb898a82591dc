/*
 * Creates TeamSubscribeOnStreamMemberChangeEventUseCase for Toothpick from one
 * ITeamStreamRepository looked up in the supplied scope. With every annotation flag false, the
 * injector constructs a new use case on each request rather than caching one.
 */
package com.dorvario.domain.usecase.stream.subscribe;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamSubscribeOnStreamMemberChangeEventUseCase__Factory implements Factory<TeamSubscribeOnStreamMemberChangeEventUseCase> {
  @Override
  public TeamSubscribeOnStreamMemberChangeEventUseCase createInstance(Scope scope) {
    // The repository comes from the scope's binding, so separate use cases created here can share
    // one repository if the scope binds it as a singleton.
    Scope targetScope = getTargetScope(scope);
    com.dorvario.domain.repository.team.ITeamStreamRepository param1 =
        (com.dorvario.domain.repository.team.ITeamStreamRepository) targetScope.getInstance(com.dorvario.domain.repository.team.ITeamStreamRepository.class);
    return new TeamSubscribeOnStreamMemberChangeEventUseCase(param1);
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
