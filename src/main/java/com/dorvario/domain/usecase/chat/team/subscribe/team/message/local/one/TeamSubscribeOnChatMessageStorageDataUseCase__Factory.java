/*
 * Makes TeamSubscribeOnChatMessageStorageDataUseCase for Toothpick by wrapping a
 * TeamChatMessageListSubscribableUseCase taken from the requesting scope. The false flags leave
 * both the wrapper and, unless bound otherwise, the list use case unshared.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class TeamSubscribeOnChatMessageStorageDataUseCase__Factory implements Factory<TeamSubscribeOnChatMessageStorageDataUseCase> {
  @Override
  public TeamSubscribeOnChatMessageStorageDataUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // This is the same lookup the all-chat storage-data factory makes; the two only get one common
    // list use case when the scope provides a single binding for it.
    com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.TeamChatMessageListSubscribableUseCase teamChatMessageListSubscribableUseCase = scope.getInstance(com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.TeamChatMessageListSubscribableUseCase.class);
    TeamSubscribeOnChatMessageStorageDataUseCase teamSubscribeOnChatMessageStorageDataUseCase = new TeamSubscribeOnChatMessageStorageDataUseCase(teamChatMessageListSubscribableUseCase);
    return teamSubscribeOnChatMessageStorageDataUseCase;
  }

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
