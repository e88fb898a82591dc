/*
 * Creates TeamSubscribeOnChatMessageUseCase for Toothpick, resolving the message list use case,
 * the user list subscription and the profile use case from the requesting scope. Unlike the
 * storage-data use cases, the single-message use case uses the list use case directly, both for
 * its subscribe flow and for loadChatMessage. Each request builds a new instance.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class TeamSubscribeOnChatMessageUseCase__Factory implements Factory<TeamSubscribeOnChatMessageUseCase> {
  @Override
  public TeamSubscribeOnChatMessageUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Unless bound in the scope, this gives the new use case its own list use case, and with it
    // its own set of eleven dependencies.
    com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.TeamChatMessageListSubscribableUseCase teamChatMessageListSubscribableUseCase = scope.getInstance(com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.TeamChatMessageListSubscribableUseCase.class);
    com.dorvario.domain.usecase.user.SubscribeOnUserListUseCase subscribeOnUserListUseCase = scope.getInstance(com.dorvario.domain.usecase.user.SubscribeOnUserListUseCase.class);
    com.dorvario.domain.usecase.user.GetMyProfileUseCase myProfileUseCase = scope.getInstance(com.dorvario.domain.usecase.user.GetMyProfileUseCase.class);
    // The constructor order is list use case, user list, profile.
    TeamSubscribeOnChatMessageUseCase teamSubscribeOnChatMessageUseCase = new TeamSubscribeOnChatMessageUseCase(teamChatMessageListSubscribableUseCase, subscribeOnUserListUseCase, myProfileUseCase);
    return teamSubscribeOnChatMessageUseCase;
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
