/*
 * Builds TeamSubscribeOnMemberTypingWithoutMeHowTextUseCase for Toothpick by wrapping a
 * TeamSubscribeOnMemberTypingWithoutMeUseCase taken from the requesting scope.
 */
package com.dorvario.domain.usecase.chat.team.request.chat.typing;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class TeamSubscribeOnMemberTypingWithoutMeHowTextUseCase__Factory implements Factory<TeamSubscribeOnMemberTypingWithoutMeHowTextUseCase> {
  @Override
  public TeamSubscribeOnMemberTypingWithoutMeHowTextUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // When the scope builds that use case through its factory, it fetches ITeamBaseChatRepository,
    // TeamMemberTypingSubscribableUseCase and IUserRepository, and the middle one fetches
    // ITeamBaseChatRepository again, so one lookup here walks that whole chain.
    com.dorvario.domain.usecase.chat.team.request.chat.typing.TeamSubscribeOnMemberTypingWithoutMeUseCase teamSubscribeOnMemberTypingWithoutMeUseCase = scope.getInstance(com.dorvario.domain.usecase.chat.team.request.chat.typing.TeamSubscribeOnMemberTypingWithoutMeUseCase.class);
    TeamSubscribeOnMemberTypingWithoutMeHowTextUseCase teamSubscribeOnMemberTypingWithoutMeHowTextUseCase = new TeamSubscribeOnMemberTypingWithoutMeHowTextUseCase(teamSubscribeOnMemberTypingWithoutMeUseCase);
    return teamSubscribeOnMemberTypingWithoutMeHowTextUseCase;
  }

  /**
   * Kept unchanged, so every lookup in that chain happens in the same scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No flag is set, so each call returns a new wrapper.
   */
  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
