/*
 * Creates TeamSubscribeOnRemovedChatAttachmentUseCase via Toothpick, passing the team chat
 * repository from the requesting scope as its single constructor argument.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.old;

import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class TeamSubscribeOnRemovedChatAttachmentUseCase__Factory implements Factory<TeamSubscribeOnRemovedChatAttachmentUseCase> {
  @Override
  public TeamSubscribeOnRemovedChatAttachmentUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository must be resolvable from this scope or a parent at call time; the factory
    // holds no state between calls.
    TeamSubscribeOnRemovedChatAttachmentUseCase instance = new TeamSubscribeOnRemovedChatAttachmentUseCase(targetScope.getInstance(ITeamBaseChatRepository.class));
    return instance;
  }

  /**
   * Since no releasable annotation is reported, releasing the scope has nothing of this type to
   * discard.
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
