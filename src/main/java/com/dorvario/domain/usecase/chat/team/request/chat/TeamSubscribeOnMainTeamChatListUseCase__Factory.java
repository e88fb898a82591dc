package com.dorvario.domain.usecase.chat.team.request.chat;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class TeamSubscribeOnMainTeamChatListUseCase__Factory implements Factory<TeamSubscribeOnMainTeamChatListUseCase> {
  @Override
  public TeamSubscribeOnMainTeamChatListUseCase createInstance(Scope scope) {
    Scope toothpickTargetScope = getTargetScope(scope);
    // Without a binding for this interface in the scope or a parent, Toothpick has no way to build
    // the dependency.
    com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository param0 = (com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository) toothpickTargetScope.getInstance(com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository.class);
    return new TeamSubscribeOnMainTeamChatListUseCase(param0
    ); }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The scope passed in is used directly for the lookup.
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
