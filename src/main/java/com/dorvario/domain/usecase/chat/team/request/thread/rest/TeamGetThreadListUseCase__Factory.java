/*
 * Builds TeamGetThreadListUseCase for Toothpick from two repositories, the team chat repository
 * and the team thread repository, both taken from the requesting scope;
 * TeamGetPagingThreadListUseCase__Factory reaches this factory when it resolves its own
 * dependency.
 */
package com.dorvario.domain.usecase.chat.team.request.thread.rest;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamGetThreadListUseCase__Factory implements Factory<com.dorvario.domain.usecase.chat.team.request.thread.rest.TeamGetThreadListUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public com.dorvario.domain.usecase.chat.team.request.thread.rest.TeamGetThreadListUseCase createInstance(
      Scope scope) {
    Scope parentScope = getTargetScope(scope);
    // The two lookups run in order; if the first throws, the second is never attempted and no use
    // case is created.
    com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository iTeamBaseChatRepository = parentScope.getInstance(com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository.class);
    com.dorvario.domain.repository.team.ITeamThreadRepository iTeamThreadRepository = parentScope.getInstance(com.dorvario.domain.repository.team.ITeamThreadRepository.class);
    // Argument order matches the resolution order above: chat repository first, thread repository
    // second.
    return new com.dorvario.domain.usecase.chat.team.request.thread.rest.TeamGetThreadListUseCase(iTeamBaseChatRepository, iTeamThreadRepository);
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
    return false;
  }
}
