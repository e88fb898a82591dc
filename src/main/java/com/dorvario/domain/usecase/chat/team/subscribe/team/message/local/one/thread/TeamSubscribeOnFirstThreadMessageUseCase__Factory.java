/*
 * Builds TeamSubscribeOnFirstThreadMessageUseCase for the Toothpick injector by taking its two
 * collaborators from the requesting scope and passing them to the constructor. All annotation
 * flags report false, so Toothpick does not cache the result, and each request yields a new
 * object.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.thread;

import com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.TeamSubscribeOnChatMessageUseCase;
import com.dorvario.domain.usecase.chat.team.subscribe.team.thread.local.TeamSubscribeOnThreadUseCase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class TeamSubscribeOnFirstThreadMessageUseCase__Factory implements Factory<TeamSubscribeOnFirstThreadMessageUseCase> {
  @Override
  public TeamSubscribeOnFirstThreadMessageUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Dependencies are resolved in the constructor's positional order: the thread use case first,
    // then the chat message use case. Any change to that constructor must be mirrored here.
    TeamSubscribeOnFirstThreadMessageUseCase instance = new TeamSubscribeOnFirstThreadMessageUseCase(targetScope.getInstance(TeamSubscribeOnThreadUseCase.class), targetScope.getInstance(TeamSubscribeOnChatMessageUseCase.class));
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
    return scope;
  }
}
