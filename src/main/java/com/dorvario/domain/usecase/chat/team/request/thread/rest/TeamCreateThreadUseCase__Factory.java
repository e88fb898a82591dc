/*
 * Creates TeamCreateThreadUseCase for Toothpick by resolving the team thread repository from the
 * given scope and handing it to the constructor; this is also the factory reached when
 * TeamThreadListSubscribableUseCase asks for this use case.
 */
package com.dorvario.domain.usecase.chat.team.request.thread.rest;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamCreateThreadUseCase__Factory implements Factory<com.dorvario.domain.usecase.chat.team.request.thread.rest.TeamCreateThreadUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public com.dorvario.domain.usecase.chat.team.request.thread.rest.TeamCreateThreadUseCase createInstance(
      Scope scope) {
    Scope parentScope = getTargetScope(scope);
    com.dorvario.domain.repository.team.ITeamThreadRepository iTeamThreadRepository = parentScope.getInstance(com.dorvario.domain.repository.team.ITeamThreadRepository.class);
    return new com.dorvario.domain.usecase.chat.team.request.thread.rest.TeamCreateThreadUseCase(iTeamThreadRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the argument unchanged means dependencies come from whichever scope requested this
    // use case, with no move to a named scope.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
