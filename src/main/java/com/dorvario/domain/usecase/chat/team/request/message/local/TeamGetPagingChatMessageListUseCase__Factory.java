/*
 * Provides TeamGetPagingChatMessageListUseCase to Toothpick by fetching a
 * TeamGetChatMessageListUseCase, from the rest package, out of the requesting scope and passing it
 * to the constructor.
 */
package com.dorvario.domain.usecase.chat.team.request.message.local;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class TeamGetPagingChatMessageListUseCase__Factory implements Factory<TeamGetPagingChatMessageListUseCase> {
  /**
   * A new instance comes back on every call; the factory holds no state.
   */
  @Override
  public TeamGetPagingChatMessageListUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The paging use case gets no repository of its own; its single dependency is this
    // message-list use case.
    com.dorvario.domain.usecase.chat.team.request.message.rest.TeamGetChatMessageListUseCase teamGetChatMessageListUseCase = scope.getInstance(com.dorvario.domain.usecase.chat.team.request.message.rest.TeamGetChatMessageListUseCase.class);
    TeamGetPagingChatMessageListUseCase teamGetPagingChatMessageListUseCase = new TeamGetPagingChatMessageListUseCase(teamGetChatMessageListUseCase);
    return teamGetPagingChatMessageListUseCase;
  }

  /**
   * No scope annotation, so the inner use case is resolved where the request began.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
