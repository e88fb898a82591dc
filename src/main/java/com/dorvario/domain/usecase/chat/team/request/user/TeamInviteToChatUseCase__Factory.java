/*
 * Supplies TeamInviteToChatUseCase to Toothpick with a single dependency, the team chat
 * repository, which the scope resolves by class.
 */
package com.dorvario.domain.usecase.chat.team.request.user;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamInviteToChatUseCase__Factory implements Factory<com.dorvario.domain.usecase.chat.team.request.user.TeamInviteToChatUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public com.dorvario.domain.usecase.chat.team.request.user.TeamInviteToChatUseCase createInstance(
      Scope scope) {
    Scope parentScope = getTargetScope(scope);
    com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository iTeamBaseChatRepository = parentScope.getInstance(com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository.class);
    // The resolved repository goes straight to the constructor; this factory keeps no reference to
    // it or to the returned use case.
    return new com.dorvario.domain.usecase.chat.team.request.user.TeamInviteToChatUseCase(iTeamBaseChatRepository);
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
    // False here means the use case is not tied to any named scope, so any scope that can resolve
    // its repository can create it.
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
