package com.dorvario.domain.usecase.chat.team.request.chat;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class TeamRenameGroupChatUseCase__Factory implements Factory<TeamRenameGroupChatUseCase> {
  @Override
  public TeamRenameGroupChatUseCase createInstance(Scope scope) {
    Scope toothpickTargetScope = getTargetScope(scope);
    // This lookup is done first because ITeamBaseChatRepository is the constructor's first
    // parameter.
    com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository param0 = (com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository) toothpickTargetScope.getInstance(com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository.class);
    com.dorvario.domain.repository.other.IUserRepository param1 = (com.dorvario.domain.repository.other.IUserRepository) toothpickTargetScope.getInstance(com.dorvario.domain.repository.other.IUserRepository.class);
    // The argument order mirrors the lookups above and must match the constructor signature.
    return new TeamRenameGroupChatUseCase(param0
        , param1
    ); }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Lookups use the scope the request arrived on.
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
