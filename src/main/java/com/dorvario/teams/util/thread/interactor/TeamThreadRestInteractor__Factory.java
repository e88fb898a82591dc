/*
 * Builds a TeamThreadRestInteractor from a thread list use case and a use case that subscribes to
 * the first thread message, both resolved in the scope handed to createInstance. getTargetScope
 * returns that scope unchanged, so the interactor and its use cases come from wherever the request
 * started. TeamThreadMessageHelper's factory consumes this interactor. No annotation flag is set,
 * so no shared instance is kept.
 */
package com.dorvario.teams.util.thread.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TeamThreadRestInteractor__Factory implements Factory<com.dorvario.teams.util.thread.interactor.TeamThreadRestInteractor> {
  @Override
  public com.dorvario.teams.util.thread.interactor.TeamThreadRestInteractor createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new com.dorvario.teams.util.thread.interactor.TeamThreadRestInteractor(
        (com.dorvario.domain.usecase.chat.team.request.thread.local.TeamThreadListSubscribableUseCase) targetScope.getInstance(com.dorvario.domain.usecase.chat.team.request.thread.local.TeamThreadListSubscribableUseCase.class),
        (com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.thread.TeamSubscribeOnFirstThreadMessageUseCase) targetScope.getInstance(com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.thread.TeamSubscribeOnFirstThreadMessageUseCase.class));
  }

  // Because this returns the scope it is given and not a parent scope, the use cases are looked up
  // in the requesting scope.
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
