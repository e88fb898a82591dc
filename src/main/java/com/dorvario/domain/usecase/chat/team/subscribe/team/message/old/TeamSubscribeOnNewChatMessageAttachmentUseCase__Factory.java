/*
 * Supplies TeamSubscribeOnNewChatMessageAttachmentUseCase to Toothpick by resolving the team chat
 * repository from the caller's scope and passing it to the constructor. No annotation flag is set,
 * so the scope keeps no reference to the result.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.old;

import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class TeamSubscribeOnNewChatMessageAttachmentUseCase__Factory implements Factory<TeamSubscribeOnNewChatMessageAttachmentUseCase> {
  @Override
  public TeamSubscribeOnNewChatMessageAttachmentUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TeamSubscribeOnNewChatMessageAttachmentUseCase instance = new TeamSubscribeOnNewChatMessageAttachmentUseCase(targetScope.getInstance(ITeamBaseChatRepository.class));
    return instance;
  }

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
    // No scope annotation is declared, so lookups use the scope handed in rather than a narrower
    // or wider one.
    return scope;
  }
}
