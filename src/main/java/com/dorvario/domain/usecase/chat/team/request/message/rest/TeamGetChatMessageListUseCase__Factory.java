/*
 * Supplies TeamGetChatMessageListUseCase instances to Toothpick, each built around the one team
 * chat repository that the incoming scope resolves.
 */
package com.dorvario.domain.usecase.chat.team.request.message.rest;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamGetChatMessageListUseCase__Factory implements Factory<com.dorvario.domain.usecase.chat.team.request.message.rest.TeamGetChatMessageListUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public com.dorvario.domain.usecase.chat.team.request.message.rest.TeamGetChatMessageListUseCase createInstance(
      Scope scope) {
    Scope parentScope = getTargetScope(scope);
    // The repository comes from the same scope that was passed in, since getTargetScope returns
    // its argument unchanged.
    com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository iTeamBaseChatRepository = parentScope.getInstance(com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository.class);
    return new com.dorvario.domain.usecase.chat.team.request.message.rest.TeamGetChatMessageListUseCase(iTeamBaseChatRepository);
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
    // With this flag and the other four all false, Toothpick applies no singleton caching, scope
    // binding or release handling to instances from this factory.
    return false;
  }
}
