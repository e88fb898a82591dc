/*
 * Creates TeamChatMessageRestInteractor for Toothpick from six use cases resolved in the caller's
 * scope: typing, message-list and single-message subscriptions, plus send, delete and edit
 * requests. All annotation flags return false and getTargetScope returns its argument, so
 * instances are neither shared nor moved to another scope.
 */
package com.dorvario.teams.util.chat.interactor;

import com.dorvario.domain.usecase.chat.team.request.chat.TeamTypingMessageUseCase;
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamDeleteMessageUseCase;
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamEditMessageUseCase;
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamSendMessageUseCase;
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.TeamChatMessageListSubscribableUseCase;
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.TeamSubscribeOnChatMessageUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamChatMessageRestInteractor__Factory implements Factory<TeamChatMessageRestInteractor> {

  @Override
  public TeamChatMessageRestInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolution runs left to right in the listed order. An unresolved type throws out of
    // createInstance before the constructor is reached, and the later use cases are never
    // requested.
    TeamChatMessageRestInteractor teamChatMessageRestInteractor = new TeamChatMessageRestInteractor(
        targetScope.getInstance(TeamTypingMessageUseCase.class),
        targetScope.getInstance(TeamChatMessageListSubscribableUseCase.class),
        targetScope.getInstance(TeamSubscribeOnChatMessageUseCase.class),
        targetScope.getInstance(TeamSendMessageUseCase.class),
        targetScope.getInstance(TeamDeleteMessageUseCase.class),
        targetScope.getInstance(TeamEditMessageUseCase.class)    );
    return teamChatMessageRestInteractor;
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // This is an identity mapping, so lookups happen in the scope where the request was made.
    return scope;
  }

}
