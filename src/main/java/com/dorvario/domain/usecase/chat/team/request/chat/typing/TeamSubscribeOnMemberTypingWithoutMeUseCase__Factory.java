/*
 * Assembles TeamSubscribeOnMemberTypingWithoutMeUseCase for Toothpick from three lookups in the
 * requesting scope: the team chat repository, the member-typing use case and the user repository,
 * passed in that order.
 */
package com.dorvario.domain.usecase.chat.team.request.chat.typing;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class TeamSubscribeOnMemberTypingWithoutMeUseCase__Factory implements Factory<TeamSubscribeOnMemberTypingWithoutMeUseCase> {
  @Override
  public TeamSubscribeOnMemberTypingWithoutMeUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository iTeamBaseChatRepository = scope.getInstance(com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository.class);
    // That use case is built from ITeamBaseChatRepository too, so the repository type is requested
    // twice; whether both requests yield one object depends on how the scope binds it.
    com.dorvario.domain.usecase.chat.team.request.chat.typing.TeamMemberTypingSubscribableUseCase teamMemberTypingSubscribableUseCase = scope.getInstance(com.dorvario.domain.usecase.chat.team.request.chat.typing.TeamMemberTypingSubscribableUseCase.class);
    com.dorvario.domain.repository.other.IUserRepository iUserRepository = scope.getInstance(com.dorvario.domain.repository.other.IUserRepository.class);
    TeamSubscribeOnMemberTypingWithoutMeUseCase teamSubscribeOnMemberTypingWithoutMeUseCase = new TeamSubscribeOnMemberTypingWithoutMeUseCase(iTeamBaseChatRepository, teamMemberTypingSubscribableUseCase, iUserRepository);
    return teamSubscribeOnMemberTypingWithoutMeUseCase;
  }

  /**
   * Returned unchanged, so the nested use case and both repositories come from the scope that
   * asked for this one.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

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
