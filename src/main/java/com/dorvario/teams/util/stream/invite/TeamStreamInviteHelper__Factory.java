/*
 * Assembles a TeamStreamInviteHelper from three collaborators taken from the caller's Toothpick
 * scope: the current stream-invite subscription use case, the chat-by-id use case and
 * TeamStreamInviteRestInteractor. If the scope holds no binding for the interactor, Toothpick
 * builds it with TeamStreamInviteRestInteractor__Factory, so the accept and cancel use cases that
 * factory needs must also be obtainable from the scope. Every flag method answers false, so
 * Toothpick keeps no shared instance and each createInstance call builds a fresh helper.
 */
package com.dorvario.teams.util.stream.invite;

import com.dorvario.domain.usecase.chat.team.request.chat.TeamGetChatByIdUseCase;
import com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnCurrentInviteToStreamEventUseCase;
import com.dorvario.teams.util.stream.invite.interactor.TeamStreamInviteRestInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({})
public final class TeamStreamInviteHelper__Factory implements Factory<TeamStreamInviteHelper> {
  @Override
  public TeamStreamInviteHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The three lookups follow the constructor's parameter order, and they must be kept in step
    // with the TeamStreamInviteHelper constructor if its signature changes.
    TeamSubscribeOnCurrentInviteToStreamEventUseCase param1 = (TeamSubscribeOnCurrentInviteToStreamEventUseCase) targetScope.getInstance(com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnCurrentInviteToStreamEventUseCase.class);
    TeamGetChatByIdUseCase param2 = (TeamGetChatByIdUseCase) targetScope.getInstance(com.dorvario.domain.usecase.chat.team.request.chat.TeamGetChatByIdUseCase.class);
    TeamStreamInviteRestInteractor param3 = (TeamStreamInviteRestInteractor) targetScope.getInstance(com.dorvario.teams.util.stream.invite.interactor.TeamStreamInviteRestInteractor.class);
    return new TeamStreamInviteHelper (
        param1,
        param2,
        param3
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
