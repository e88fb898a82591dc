package com.dorvario.domain.usecase.chat.team.request.chat;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class TeamSubscribeOnChatListUseCase__Factory implements Factory<TeamSubscribeOnChatListUseCase> {
  @Override
  public TeamSubscribeOnChatListUseCase createInstance(Scope scope) {
    Scope toothpickTargetScope = getTargetScope(scope);
    // The user repository is resolved first to match the constructor's first parameter. Both
    // interfaces need bindings in the scope chain.
    com.dorvario.domain.repository.other.IUserRepository param0 = (com.dorvario.domain.repository.other.IUserRepository) toothpickTargetScope.getInstance(com.dorvario.domain.repository.other.IUserRepository.class);
    com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository param1 = (com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository) toothpickTargetScope.getInstance(com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository.class);
    return new TeamSubscribeOnChatListUseCase(param0
        , param1
    ); }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope ties dependency resolution to the injection site.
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
