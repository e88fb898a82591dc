/*
 * Supplies Toothpick with TeamTypingMessageHelper instances, each built from the one
 * TeamTypingMessageUseCase that the requesting scope resolves.
 */
package com.dorvario.teams.util.chat.helper;

import com.dorvario.domain.usecase.chat.team.request.chat.TeamTypingMessageUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamTypingMessageHelper__Factory implements Factory<TeamTypingMessageHelper> {

  @Override
  public TeamTypingMessageHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The use case is looked up in the caller's own scope, because getTargetScope returns it
    // unchanged. A failed lookup propagates, and no helper is built.
    TeamTypingMessageHelper teamTypingMessageHelper = new TeamTypingMessageHelper(
        targetScope.getInstance(TeamTypingMessageUseCase.class)    );
    return teamTypingMessageHelper;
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
    // False here means each request gets a new helper rather than a shared one.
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
