/*
 * Creates TeamAddMessageAttachmentUseCase for Toothpick with the ITeamBaseChatRepository bound in
 * the requesting scope as its only dependency.
 */
package com.dorvario.domain.usecase.chat.team.request.message.old;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class TeamAddMessageAttachmentUseCase__Factory implements Factory<TeamAddMessageAttachmentUseCase> {
  @Override
  public TeamAddMessageAttachmentUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Looked up by that declared type, so the scope's binding picks the implementation; a scope
    // without one fails here, before construction.
    com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository iTeamBaseChatRepository = scope.getInstance(com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository.class);
    TeamAddMessageAttachmentUseCase teamAddMessageAttachmentUseCase = new TeamAddMessageAttachmentUseCase(iTeamBaseChatRepository);
    return teamAddMessageAttachmentUseCase;
  }

  /**
   * Returned unchanged because the class has no scope annotation.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every flag false, each call hands back a new use case.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
