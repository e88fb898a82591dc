/*
 * Builds a TeamChatMessageSubscribeInteractor from two use cases resolved in the requesting scope:
 * one that subscribes to a chat message list and one that subscribes to member typing.
 * TeamThreadMessageHelper's factory asks for this interactor, so it can be created while that
 * helper is being built. Every flag method returns false, so Toothpick does not cache the
 * interactor as one shared instance.
 */
package com.dorvario.teams.util.thread.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TeamChatMessageSubscribeInteractor__Factory implements Factory<com.dorvario.teams.util.thread.interactor.TeamChatMessageSubscribeInteractor> {
  @Override
  public com.dorvario.teams.util.thread.interactor.TeamChatMessageSubscribeInteractor createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The typing use case is resolved only after the message-list use case, and only if resolving
    // that first use case succeeds.
    return new com.dorvario.teams.util.thread.interactor.TeamChatMessageSubscribeInteractor(
        (com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.TeamSubscribeOnChatMessageListUseCase) targetScope.getInstance(com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.TeamSubscribeOnChatMessageListUseCase.class),
        (com.dorvario.domain.usecase.chat.team.request.chat.typing.TeamSubscribeOnMemberTypingWithoutMeHowTextUseCase) targetScope.getInstance(com.dorvario.domain.usecase.chat.team.request.chat.typing.TeamSubscribeOnMemberTypingWithoutMeHowTextUseCase.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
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
