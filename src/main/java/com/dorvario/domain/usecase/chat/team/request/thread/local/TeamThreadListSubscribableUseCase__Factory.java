/*
 * Assembles a TeamThreadListSubscribableUseCase for Toothpick from six dependencies, two team
 * storages and four other use cases, all resolved from the incoming scope. The use case
 * dependencies are built in turn by their own factories, so one call here can fan out into several
 * nested resolutions that all read from the same scope. Every annotation flag reports false.
 */
package com.dorvario.domain.usecase.chat.team.request.thread.local;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamThreadListSubscribableUseCase__Factory implements Factory<com.dorvario.domain.usecase.chat.team.request.thread.local.TeamThreadListSubscribableUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public com.dorvario.domain.usecase.chat.team.request.thread.local.TeamThreadListSubscribableUseCase createInstance(
      Scope scope) {
    Scope parentScope = getTargetScope(scope);
    com.dorvario.domain.storage.team.ITeamThreadStorage iTeamThreadStorage = parentScope.getInstance(com.dorvario.domain.storage.team.ITeamThreadStorage.class);
    com.dorvario.domain.storage.team.chat.ITeamChatMessageStorage iTeamChatMessageStorage = parentScope.getInstance(com.dorvario.domain.storage.team.chat.ITeamChatMessageStorage.class);
    // Resolving TeamCreateThreadUseCase goes through TeamCreateThreadUseCase__Factory, which
    // itself pulls ITeamThreadRepository from this same scope.
    com.dorvario.domain.usecase.chat.team.request.thread.rest.TeamCreateThreadUseCase teamCreateThreadUseCase = parentScope.getInstance(com.dorvario.domain.usecase.chat.team.request.thread.rest.TeamCreateThreadUseCase.class);
    // This lookup nests two levels: TeamGetPagingThreadListUseCase needs TeamGetThreadListUseCase,
    // which needs both the team chat repository and the thread repository, so three objects are
    // resolved before this local is set.
    com.dorvario.domain.usecase.chat.team.request.thread.rest.TeamGetPagingThreadListUseCase teamGetPagingThreadListUseCase = parentScope.getInstance(com.dorvario.domain.usecase.chat.team.request.thread.rest.TeamGetPagingThreadListUseCase.class);
    com.dorvario.domain.usecase.chat.team.subscribe.team.thread.rest.TeamSubscribeOnNewThreadUseCase teamSubscribeOnNewThreadUseCase = parentScope.getInstance(com.dorvario.domain.usecase.chat.team.subscribe.team.thread.rest.TeamSubscribeOnNewThreadUseCase.class);
    com.dorvario.domain.usecase.chat.team.request.chat.TeamSubscribeOnMainTeamChatListUseCase teamSubscribeOnMainTeamChatListUseCase = parentScope.getInstance(com.dorvario.domain.usecase.chat.team.request.chat.TeamSubscribeOnMainTeamChatListUseCase.class);
    // Arguments are passed positionally in the order they were resolved; if the use case
    // constructor's parameters change, this list and the lookups above must change with it.
    return new com.dorvario.domain.usecase.chat.team.request.thread.local.TeamThreadListSubscribableUseCase(iTeamThreadStorage, iTeamChatMessageStorage, teamCreateThreadUseCase, teamGetPagingThreadListUseCase, teamSubscribeOnNewThreadUseCase, teamSubscribeOnMainTeamChatListUseCase);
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
