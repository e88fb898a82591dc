/*
 * Gives Toothpick a way to make TeamGetAttachmentListUseCase: it fetches ITeamBaseChatRepository
 * from the scope and wraps it in a new use case. No flag is set, so each request gets its own
 * instance.
 */
package com.dorvario.domain.usecase.chat.team.request.message.old;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class TeamGetAttachmentListUseCase__Factory implements Factory<TeamGetAttachmentListUseCase> {
  @Override
  public TeamGetAttachmentListUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The repository must be resolvable from the requesting scope or one of its parents; otherwise
    // getInstance fails here and no use case is returned.
    com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository iTeamBaseChatRepository = scope.getInstance(com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository.class);
    TeamGetAttachmentListUseCase teamGetAttachmentListUseCase = new TeamGetAttachmentListUseCase(iTeamBaseChatRepository);
    return teamGetAttachmentListUseCase;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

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
