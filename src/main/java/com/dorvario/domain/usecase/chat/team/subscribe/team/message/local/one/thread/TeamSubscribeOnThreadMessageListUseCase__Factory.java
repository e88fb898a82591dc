/*
 * Supplies TeamSubscribeOnThreadMessageListUseCase to Toothpick, resolving
 * TeamSubscribeOnFirstThreadMessageUseCase and the chat message list use case from the caller's
 * scope. The first of these is itself built through its own factory, so one request here can set
 * off a chain of constructions.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.thread;

import com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.TeamSubscribeOnChatMessageListUseCase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class TeamSubscribeOnThreadMessageListUseCase__Factory implements Factory<TeamSubscribeOnThreadMessageListUseCase> {
  @Override
  public TeamSubscribeOnThreadMessageListUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TeamSubscribeOnThreadMessageListUseCase instance = new TeamSubscribeOnThreadMessageListUseCase(targetScope.getInstance(TeamSubscribeOnFirstThreadMessageUseCase.class), targetScope.getInstance(TeamSubscribeOnChatMessageListUseCase.class));
    return instance;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the incoming scope unchanged means dependencies come from whichever scope made the
    // request, not from a fixed parent.
    return scope;
  }
}
