/*
 * Creates a TeamStreamInviteRestInteractor by taking the accept-invite and cancel-invite use cases
 * from the given Toothpick scope and passing them to the constructor in that order. No singleton
 * or scope flag is set, so Toothpick does not share the instance. Each caller, such as
 * TeamStreamInviteHelper__Factory, gets its own.
 */
package com.dorvario.teams.util.stream.invite.interactor;

import com.dorvario.domain.usecase.stream.request.invite.TeamAcceptInviteToStreamUseCase;
import com.dorvario.domain.usecase.stream.request.invite.TeamCancelInviteToStreamUseCase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({})
public final class TeamStreamInviteRestInteractor__Factory implements Factory<TeamStreamInviteRestInteractor> {
  @Override
  public TeamStreamInviteRestInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Accept comes first and cancel second because the constructor takes them by position; the two
    // types differ, so swapping them would fail to compile rather than misbehave silently.
    TeamAcceptInviteToStreamUseCase param1 = (TeamAcceptInviteToStreamUseCase) targetScope.getInstance(com.dorvario.domain.usecase.stream.request.invite.TeamAcceptInviteToStreamUseCase.class);
    TeamCancelInviteToStreamUseCase param2 = (TeamCancelInviteToStreamUseCase) targetScope.getInstance(com.dorvario.domain.usecase.stream.request.invite.TeamCancelInviteToStreamUseCase.class);
    return new TeamStreamInviteRestInteractor (
        param1,
        param2
        );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }
}
