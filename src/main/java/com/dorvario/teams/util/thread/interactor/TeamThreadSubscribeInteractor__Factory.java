/*
 * Builds a TeamThreadSubscribeInteractor from two use cases taken from the requesting scope: one
 * that subscribes to a thread and one that subscribes to a thread message list. It is one of the
 * four interactors whose factories feed TeamThreadMessageHelper. Every flag returns false, so the
 * interactor is not bound to a scope and not kept as a singleton.
 */
package com.dorvario.teams.util.thread.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TeamThreadSubscribeInteractor__Factory implements Factory<com.dorvario.teams.util.thread.interactor.TeamThreadSubscribeInteractor> {
  @Override
  public com.dorvario.teams.util.thread.interactor.TeamThreadSubscribeInteractor createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The thread use case is resolved before the message-list use case, in the order the
    // constructor declares its parameters.
    return new com.dorvario.teams.util.thread.interactor.TeamThreadSubscribeInteractor(
        (com.dorvario.domain.usecase.chat.team.subscribe.team.thread.local.TeamSubscribeOnThreadUseCase) targetScope.getInstance(com.dorvario.domain.usecase.chat.team.subscribe.team.thread.local.TeamSubscribeOnThreadUseCase.class),
        (com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.thread.TeamSubscribeOnThreadMessageListUseCase) targetScope.getInstance(com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.thread.TeamSubscribeOnThreadMessageListUseCase.class));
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

  // Returning false here, together with the four flags above, gives Toothpick no scope, singleton
  // or release rule for this type.
  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
