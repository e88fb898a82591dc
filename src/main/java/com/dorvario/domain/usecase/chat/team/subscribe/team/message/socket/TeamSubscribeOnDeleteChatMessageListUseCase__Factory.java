/*
 * Builds TeamSubscribeOnDeleteChatMessageListUseCase instances for Toothpick: createInstance asks
 * getTargetScope for the scope to resolve from, takes the team chat repository from it and hands
 * it to the constructor. Every annotation flag answers false, so the result is neither cached as a
 * singleton nor tied to a named scope.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket;

import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamSubscribeOnDeleteChatMessageListUseCase__Factory implements Factory<TeamSubscribeOnDeleteChatMessageListUseCase>
{
  @Override
  public TeamSubscribeOnDeleteChatMessageListUseCase createInstance(Scope scope)
  {
    // The target scope is simply the caller's scope, so ITeamBaseChatRepository must be reachable
    // from it when the use case is requested.
    Scope targetScope = getTargetScope(scope);
    ITeamBaseChatRepository teamChatRepository = targetScope.getInstance(ITeamBaseChatRepository.class);

    return new TeamSubscribeOnDeleteChatMessageListUseCase(teamChatRepository);
  }

  @Override
    public Scope getTargetScope(Scope scope) 
  {
    Scope currentScope = scope;
    return currentScope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation()
  {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation()
  {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation()
  {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation()
  {
    return false;
  }

  /**
   * Because this is false and createInstance always calls the constructor, each injection receives
   * a separate use case object.
   */
  @Override
  public boolean hasSingletonAnnotation()
  {
    return false;
  }
}
