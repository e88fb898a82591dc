/*
 * Builds a TeamChatRestInteractor from a chat message list use case and a follow-message use case,
 * both taken from the scope given to createInstance. TeamThreadMessageHelper's factory requests
 * this interactor. Because every annotation flag returns false, each such request makes a new
 * interactor instead of reusing one tied to a scope.
 */
package com.dorvario.teams.util.thread.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TeamChatRestInteractor__Factory implements Factory<com.dorvario.teams.util.thread.interactor.TeamChatRestInteractor> {
  @Override
  public com.dorvario.teams.util.thread.interactor.TeamChatRestInteractor createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The two getInstance calls run in argument order, so if the first one throws, the
    // follow-message use case is never resolved.
    return new com.dorvario.teams.util.thread.interactor.TeamChatRestInteractor(
        (com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.TeamChatMessageListSubscribableUseCase) targetScope.getInstance(com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.TeamChatMessageListSubscribableUseCase.class),
        (com.dorvario.domain.usecase.chat.team.request.chat.TeamFollowMessageUseCase) targetScope.getInstance(com.dorvario.domain.usecase.chat.team.request.chat.TeamFollowMessageUseCase.class));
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
