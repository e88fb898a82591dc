/*
 * Produces TeamGetPagingThreadListUseCase for Toothpick, wrapping a TeamGetThreadListUseCase that
 * the same scope resolves.
 */
package com.dorvario.domain.usecase.chat.team.request.thread.rest;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamGetPagingThreadListUseCase__Factory implements Factory<com.dorvario.domain.usecase.chat.team.request.thread.rest.TeamGetPagingThreadListUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public com.dorvario.domain.usecase.chat.team.request.thread.rest.TeamGetPagingThreadListUseCase createInstance(
      Scope scope) {
    Scope parentScope = getTargetScope(scope);
    // This lookup is itself a nested construction: TeamGetThreadListUseCase is built from the team
    // chat repository and the thread repository, so a missing binding for either surfaces here as
    // a failure of this call.
    com.dorvario.domain.usecase.chat.team.request.thread.rest.TeamGetThreadListUseCase teamGetThreadListUseCase = parentScope.getInstance(com.dorvario.domain.usecase.chat.team.request.thread.rest.TeamGetThreadListUseCase.class);
    return new com.dorvario.domain.usecase.chat.team.request.thread.rest.TeamGetPagingThreadListUseCase(teamGetThreadListUseCase);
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
    // No singleton flag is set, so Toothpick does not cache the instance under this factory.
    return false;
  }
}
