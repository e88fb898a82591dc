/*
 * Lets Toothpick build TeamSubscribeOnAllChatMessageListUseCase from three dependencies in the
 * requesting scope: the all-chat storage-data use case, the user list subscription and the profile
 * use case. This is the same set of inputs the one-chat list use case gets, only with the all-chat
 * storage source. No flag is set, so each request creates a new instance.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.all;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class TeamSubscribeOnAllChatMessageListUseCase__Factory implements Factory<TeamSubscribeOnAllChatMessageListUseCase> {
  @Override
  public TeamSubscribeOnAllChatMessageListUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Unless the scope binds it another way, this storage-data use case is made by its own
    // factory, which in turn asks the scope for a TeamChatMessageListSubscribableUseCase, so one
    // request here can build a whole chain of new objects.
    com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.all.TeamSubscribeOnAllChatMessageStorageDataUseCase teamSubscribeOnAllChatMessageStorageDataUseCase = scope.getInstance(com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.all.TeamSubscribeOnAllChatMessageStorageDataUseCase.class);
    com.dorvario.domain.usecase.user.SubscribeOnUserListUseCase subscribeOnUserListUseCase = scope.getInstance(com.dorvario.domain.usecase.user.SubscribeOnUserListUseCase.class);
    com.dorvario.domain.usecase.user.GetMyProfileUseCase myProfileUseCase = scope.getInstance(com.dorvario.domain.usecase.user.GetMyProfileUseCase.class);
    // Passed in declaration order: storage data, user list, profile.
    TeamSubscribeOnAllChatMessageListUseCase teamSubscribeOnAllChatMessageListUseCase = new TeamSubscribeOnAllChatMessageListUseCase(teamSubscribeOnAllChatMessageStorageDataUseCase, subscribeOnUserListUseCase, myProfileUseCase);
    return teamSubscribeOnAllChatMessageListUseCase;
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
