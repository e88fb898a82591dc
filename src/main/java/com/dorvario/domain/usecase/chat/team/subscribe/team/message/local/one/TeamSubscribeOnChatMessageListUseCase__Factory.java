/*
 * Builds TeamSubscribeOnChatMessageListUseCase for Toothpick from the one-chat storage-data use
 * case, the user list subscription and the profile use case, all resolved in the requesting scope.
 * It has the same shape as the all-chat list factory and differs only in the storage source it
 * takes. Every flag is false, so nothing is cached.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class TeamSubscribeOnChatMessageListUseCase__Factory implements Factory<TeamSubscribeOnChatMessageListUseCase> {
  @Override
  public TeamSubscribeOnChatMessageListUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Resolving this may, through its own factory, create a new
    // TeamChatMessageListSubscribableUseCase with its eleven dependencies, so each request here
    // can be far from cheap.
    com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.TeamSubscribeOnChatMessageStorageDataUseCase teamSubscribeOnChatMessageStorageDataUseCase = scope.getInstance(com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.TeamSubscribeOnChatMessageStorageDataUseCase.class);
    com.dorvario.domain.usecase.user.SubscribeOnUserListUseCase subscribeOnUserListUseCase = scope.getInstance(com.dorvario.domain.usecase.user.SubscribeOnUserListUseCase.class);
    com.dorvario.domain.usecase.user.GetMyProfileUseCase myProfileUseCase = scope.getInstance(com.dorvario.domain.usecase.user.GetMyProfileUseCase.class);
    // The constructor takes the storage data first, then the user list subscription, then the
    // profile use case.
    TeamSubscribeOnChatMessageListUseCase teamSubscribeOnChatMessageListUseCase = new TeamSubscribeOnChatMessageListUseCase(teamSubscribeOnChatMessageStorageDataUseCase, subscribeOnUserListUseCase, myProfileUseCase);
    return teamSubscribeOnChatMessageListUseCase;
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
