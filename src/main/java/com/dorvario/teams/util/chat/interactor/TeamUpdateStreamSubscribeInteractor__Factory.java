/*
 * Builds TeamUpdateStreamSubscribeInteractor for Toothpick, passing it the one
 * TeamSubscribeOnCurrentRunStreamListUseCase found in the requesting scope.
 */
package com.dorvario.teams.util.chat.interactor;

import com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnCurrentRunStreamListUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamUpdateStreamSubscribeInteractor__Factory implements Factory<TeamUpdateStreamSubscribeInteractor> {

  @Override
  public TeamUpdateStreamSubscribeInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each call constructs a separate interactor. Whether the use case passed in is shared depends
    // on how that type is bound in the scope.
    TeamUpdateStreamSubscribeInteractor teamUpdateStreamSubscribeInteractor = new TeamUpdateStreamSubscribeInteractor(
        targetScope.getInstance(TeamSubscribeOnCurrentRunStreamListUseCase.class)    );
    return teamUpdateStreamSubscribeInteractor;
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
    // With no singleton or scope annotation reported, Toothpick does not reuse an earlier instance
    // from this factory.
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
