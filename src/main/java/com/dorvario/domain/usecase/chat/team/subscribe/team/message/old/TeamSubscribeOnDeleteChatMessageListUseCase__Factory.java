/*
 * Creates TeamSubscribeOnDeleteChatMessageListUseCase through Toothpick, handing it the team chat
 * repository, the user repository and the REST user lookup use case from the requesting scope. All
 * annotation checks return false, so the scope neither keeps nor releases the instance.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.old;

import com.dorvario.domain.repository.other.IUserRepository;
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository;
import com.dorvario.domain.usecase.user.rest.GetUserByIdRestUseCase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class TeamSubscribeOnDeleteChatMessageListUseCase__Factory implements Factory<TeamSubscribeOnDeleteChatMessageListUseCase> {
  @Override
  public TeamSubscribeOnDeleteChatMessageListUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are fetched in the constructor's positional order. All three must be resolvable
    // from this scope or one of its parents when this call runs.
    TeamSubscribeOnDeleteChatMessageListUseCase instance = new TeamSubscribeOnDeleteChatMessageListUseCase(targetScope.getInstance(ITeamBaseChatRepository.class), targetScope.getInstance(IUserRepository.class), targetScope.getInstance(GetUserByIdRestUseCase.class));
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
