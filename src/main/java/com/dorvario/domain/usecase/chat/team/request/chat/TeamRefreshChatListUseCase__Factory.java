package com.dorvario.domain.usecase.chat.team.request.chat;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class TeamRefreshChatListUseCase__Factory implements Factory<TeamRefreshChatListUseCase> {
  @Override
  public TeamRefreshChatListUseCase createInstance(Scope scope) {
    Scope toothpickTargetScope = getTargetScope(scope);
    // A binding for ITeamBaseChatRepository has to be reachable from the scope, because interfaces
    // have no constructor to fall back on.
    com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository param0 = (com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository) toothpickTargetScope.getInstance(com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository.class);
    return new TeamRefreshChatListUseCase(param0
    ); }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No target scope is declared, so the caller's scope is used unchanged.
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
