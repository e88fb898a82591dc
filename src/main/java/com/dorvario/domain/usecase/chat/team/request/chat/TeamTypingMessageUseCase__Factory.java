package com.dorvario.domain.usecase.chat.team.request.chat;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class TeamTypingMessageUseCase__Factory implements Factory<TeamTypingMessageUseCase> {
  @Override
  public TeamTypingMessageUseCase createInstance(Scope scope) {
    Scope toothpickTargetScope = getTargetScope(scope);
    // The scope must expose a binding for the repository interface, because Toothpick cannot
    // instantiate an interface by itself.
    com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository param0 = (com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository) toothpickTargetScope.getInstance(com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository.class);
    return new TeamTypingMessageUseCase(param0
    ); }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No fixed scope is declared, so resolution happens in whichever scope requests the use case.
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
