/*
 * Provides TeamGetChatMemberListUseCase to Toothpick, built around the team chat repository
 * resolved from the calling scope. None of the singleton, releasable or scope flags is set, so
 * Toothpick keeps no shared instance for it.
 */
package com.dorvario.domain.usecase.chat.team.request.user;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamGetChatMemberListUseCase__Factory implements Factory<com.dorvario.domain.usecase.chat.team.request.user.TeamGetChatMemberListUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public com.dorvario.domain.usecase.chat.team.request.user.TeamGetChatMemberListUseCase createInstance(
      Scope scope) {
    Scope parentScope = getTargetScope(scope);
    // Resolved by class alone, so whatever binding the scope holds for ITeamBaseChatRepository is
    // what this use case receives.
    com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository iTeamBaseChatRepository = parentScope.getInstance(com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository.class);
    return new com.dorvario.domain.usecase.chat.team.request.user.TeamGetChatMemberListUseCase(iTeamBaseChatRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
