/*
 * Builds TeamCreateGroupChatUseCase for Toothpick from the same two repositories the direct-chat
 * use case takes, IUserRepository and ITeamBaseChatRepository, both from the requesting scope.
 */
package com.dorvario.domain.usecase.chat.team.request.chat.create;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class TeamCreateGroupChatUseCase__Factory implements Factory<TeamCreateGroupChatUseCase> {
  @Override
  public TeamCreateGroupChatUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.dorvario.domain.repository.other.IUserRepository iUserRepository = scope.getInstance(com.dorvario.domain.repository.other.IUserRepository.class);
    // Lookups precede construction, so a scope missing either binding fails before any use case
    // exists.
    com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository iTeamBaseChatRepository = scope.getInstance(com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository.class);
    TeamCreateGroupChatUseCase teamCreateGroupChatUseCase = new TeamCreateGroupChatUseCase(iUserRepository, iTeamBaseChatRepository);
    return teamCreateGroupChatUseCase;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag is false: the use case is unscoped and this factory keeps nothing between calls,
   * handing out a new object each time.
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
