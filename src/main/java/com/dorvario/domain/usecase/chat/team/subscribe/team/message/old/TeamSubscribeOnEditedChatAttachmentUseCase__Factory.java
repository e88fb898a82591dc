/*
 * Constructs TeamSubscribeOnEditedChatAttachmentUseCase for Toothpick; its only dependency is the
 * team chat repository, resolved from the requesting scope.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.old;

import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class TeamSubscribeOnEditedChatAttachmentUseCase__Factory implements Factory<TeamSubscribeOnEditedChatAttachmentUseCase> {
  @Override
  public TeamSubscribeOnEditedChatAttachmentUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository handed over is whatever the scope's binding supplies. Whether it is shared
    // across use cases depends on that binding, not on this factory.
    TeamSubscribeOnEditedChatAttachmentUseCase instance = new TeamSubscribeOnEditedChatAttachmentUseCase(targetScope.getInstance(ITeamBaseChatRepository.class));
    return instance;
  }

  /**
   * Because all five flags are false, Toothpick neither caches nor releases this use case.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
