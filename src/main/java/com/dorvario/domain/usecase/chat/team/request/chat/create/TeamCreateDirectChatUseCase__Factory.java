/*
 * Supplies TeamCreateDirectChatUseCase to Toothpick by resolving IUserRepository and
 * ITeamBaseChatRepository from the requesting scope and passing them to the constructor.
 */
package com.dorvario.domain.usecase.chat.team.request.chat.create;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class TeamCreateDirectChatUseCase__Factory implements Factory<TeamCreateDirectChatUseCase> {
  @Override
  public TeamCreateDirectChatUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Both are looked up by those declared types, so the scope's bindings decide which
    // implementations the use case actually receives.
    com.dorvario.domain.repository.other.IUserRepository iUserRepository = scope.getInstance(com.dorvario.domain.repository.other.IUserRepository.class);
    com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository iTeamBaseChatRepository = scope.getInstance(com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository.class);
    TeamCreateDirectChatUseCase teamCreateDirectChatUseCase = new TeamCreateDirectChatUseCase(iUserRepository, iTeamBaseChatRepository);
    return teamCreateDirectChatUseCase;
  }

  /**
   * The requesting scope is used unchanged, so the bindings seen are the ones visible from where
   * the use case was asked for.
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
