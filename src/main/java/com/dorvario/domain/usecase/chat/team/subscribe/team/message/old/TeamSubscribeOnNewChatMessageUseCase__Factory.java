/*
 * Builds TeamSubscribeOnNewChatMessageUseCase for Toothpick from the user repository, the REST
 * user lookup use case and the team chat repository in the requesting scope. Unlike the delete use
 * cases, this constructor takes the chat repository last.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.old;

import com.dorvario.domain.repository.other.IUserRepository;
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository;
import com.dorvario.domain.usecase.user.rest.GetUserByIdRestUseCase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class TeamSubscribeOnNewChatMessageUseCase__Factory implements Factory<TeamSubscribeOnNewChatMessageUseCase> {
  @Override
  public TeamSubscribeOnNewChatMessageUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each call builds a new use case. Whether its three dependencies are shared depends on their
    // own bindings in the scope.
    TeamSubscribeOnNewChatMessageUseCase instance = new TeamSubscribeOnNewChatMessageUseCase(targetScope.getInstance(IUserRepository.class), targetScope.getInstance(GetUserByIdRestUseCase.class), targetScope.getInstance(ITeamBaseChatRepository.class));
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
