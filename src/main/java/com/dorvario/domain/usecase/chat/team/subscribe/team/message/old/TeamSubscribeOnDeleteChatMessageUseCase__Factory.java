/*
 * Produces TeamSubscribeOnDeleteChatMessageUseCase for Toothpick from the same three collaborators
 * as the list variant, in the same order: chat repository, user repository, then REST user lookup.
 * Because no singleton or scope annotation is reported, each resolved request constructs a new use
 * case.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.old;

import com.dorvario.domain.repository.other.IUserRepository;
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository;
import com.dorvario.domain.usecase.user.rest.GetUserByIdRestUseCase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class TeamSubscribeOnDeleteChatMessageUseCase__Factory implements Factory<TeamSubscribeOnDeleteChatMessageUseCase> {
  @Override
  public TeamSubscribeOnDeleteChatMessageUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The scope passed in is used directly, so these lookups see bindings from it and from its
    // parents.
    TeamSubscribeOnDeleteChatMessageUseCase instance = new TeamSubscribeOnDeleteChatMessageUseCase(targetScope.getInstance(ITeamBaseChatRepository.class), targetScope.getInstance(IUserRepository.class), targetScope.getInstance(GetUserByIdRestUseCase.class));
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
    return scope;
  }
}
