/*
 * Builds TeamRemoveFromChatUseCase for Toothpick from the team chat repository found in the
 * requesting scope.
 */
package com.dorvario.domain.usecase.chat.team.request.user;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamRemoveFromChatUseCase__Factory implements Factory<com.dorvario.domain.usecase.chat.team.request.user.TeamRemoveFromChatUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public com.dorvario.domain.usecase.chat.team.request.user.TeamRemoveFromChatUseCase createInstance(
      Scope scope) {
    Scope parentScope = getTargetScope(scope);
    // The lookup uses the class as its only key; a failure to resolve propagates out of
    // createInstance and no use case is returned.
    com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository iTeamBaseChatRepository = parentScope.getInstance(com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository.class);
    return new com.dorvario.domain.usecase.chat.team.request.user.TeamRemoveFromChatUseCase(iTeamBaseChatRepository);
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
    // Like the other four flags, this returns false, so instances from this factory are neither
    // cached as singletons nor released by Toothpick.
    return false;
  }
}
