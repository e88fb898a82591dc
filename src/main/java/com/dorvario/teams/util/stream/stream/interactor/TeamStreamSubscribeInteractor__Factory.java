/*
 * Creates a TeamStreamSubscribeInteractor from three subscription use cases taken from the
 * caller's Toothpick scope: stream member changes, ICE candidates and join-stream settings.
 * TeamStreamHelper__Factory requests this interactor alongside TeamStreamRestInteractor, so a
 * single helper is wired with both interactors. No flag is set, so every request produces a new
 * instance.
 */
package com.dorvario.teams.util.stream.stream.interactor;

import com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnIceCandidatesUseCase;
import com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnJoinStreamSettingUseCase;
import com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnStreamMemberChangeEventUseCase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({})
public final class TeamStreamSubscribeInteractor__Factory implements Factory<TeamStreamSubscribeInteractor> {
  @Override
  public TeamStreamSubscribeInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The member-change, ICE-candidate and join-setting use cases are fetched in the order the
    // constructor expects. Each lookup uses the unchanged scope that getTargetScope returns, so
    // all three must be resolvable from the scope that requested the interactor.
    TeamSubscribeOnStreamMemberChangeEventUseCase param1 = (TeamSubscribeOnStreamMemberChangeEventUseCase) targetScope.getInstance(com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnStreamMemberChangeEventUseCase.class);
    TeamSubscribeOnIceCandidatesUseCase param2 = (TeamSubscribeOnIceCandidatesUseCase) targetScope.getInstance(com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnIceCandidatesUseCase.class);
    TeamSubscribeOnJoinStreamSettingUseCase param3 = (TeamSubscribeOnJoinStreamSettingUseCase) targetScope.getInstance(com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnJoinStreamSettingUseCase.class);
    return new TeamStreamSubscribeInteractor (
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
