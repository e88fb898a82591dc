/*
 * Builds a TeamGetChatMessageByIdUseCase for the Toothpick injector: createInstance asks the scope
 * for the team chat repository and passes it to the use case constructor. Every annotation flag
 * reports false, so the instance is neither treated as a singleton nor bound to a particular
 * scope.
 */
package com.dorvario.domain.usecase.chat.team.request.message.rest;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamGetChatMessageByIdUseCase__Factory implements Factory<com.dorvario.domain.usecase.chat.team.request.message.rest.TeamGetChatMessageByIdUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public com.dorvario.domain.usecase.chat.team.request.message.rest.TeamGetChatMessageByIdUseCase createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    // Lookup is by class with no name qualifier; if the scope cannot supply the repository, the
    // exception leaves createInstance before any use case is built.
    com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository iTeamBaseChatRepository = parentScope.getInstance(com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository.class);
    return new com.dorvario.domain.usecase.chat.team.request.message.rest.TeamGetChatMessageByIdUseCase(iTeamBaseChatRepository);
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
