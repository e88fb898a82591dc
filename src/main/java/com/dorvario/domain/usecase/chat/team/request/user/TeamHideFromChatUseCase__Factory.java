/*
 * Creates TeamHideFromChatUseCase for Toothpick, passing it the team chat repository obtained from
 * the scope handed to createInstance.
 */
package com.dorvario.domain.usecase.chat.team.request.user;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamHideFromChatUseCase__Factory implements Factory<com.dorvario.domain.usecase.chat.team.request.user.TeamHideFromChatUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public com.dorvario.domain.usecase.chat.team.request.user.TeamHideFromChatUseCase createInstance(
      Scope scope) {
    Scope parentScope = getTargetScope(scope);
    // getTargetScope returns its input, so this lookup starts at the requesting scope; a missing
    // binding throws here before the constructor runs.
    com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository iTeamBaseChatRepository = parentScope.getInstance(com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository.class);
    return new com.dorvario.domain.usecase.chat.team.request.user.TeamHideFromChatUseCase(iTeamBaseChatRepository);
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
    // Reporting false for every annotation flag leaves the instance unscoped and not shared as a
    // singleton.
    return false;
  }
}
