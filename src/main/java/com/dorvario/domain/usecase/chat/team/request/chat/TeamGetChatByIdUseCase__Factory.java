package com.dorvario.domain.usecase.chat.team.request.chat;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class TeamGetChatByIdUseCase__Factory implements Factory<TeamGetChatByIdUseCase> {
  @Override
  public TeamGetChatByIdUseCase createInstance(Scope scope) {
    Scope toothpickTargetScope = getTargetScope(scope);
    // The order is user repository then team chat repository, matching the constructor. Both
    // interfaces need bindings visible from the scope.
    com.dorvario.domain.repository.other.IUserRepository param0 = (com.dorvario.domain.repository.other.IUserRepository) toothpickTargetScope.getInstance(com.dorvario.domain.repository.other.IUserRepository.class);
    com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository param1 = (com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository) toothpickTargetScope.getInstance(com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository.class);
    return new TeamGetChatByIdUseCase(param0
        , param1
    ); }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The passed scope is used as is, so lookups follow the injection site.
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
