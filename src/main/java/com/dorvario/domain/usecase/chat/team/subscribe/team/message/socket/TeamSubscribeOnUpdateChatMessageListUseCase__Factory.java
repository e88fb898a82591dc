/*
 * Produces TeamSubscribeOnUpdateChatMessageListUseCase instances by pulling the team chat
 * repository from the scope chosen by getTargetScope and passing it to the constructor. All
 * annotation flags return false, so Toothpick does not store the result and gives each injection
 * point its own object.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket;

import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamSubscribeOnUpdateChatMessageListUseCase__Factory implements Factory<TeamSubscribeOnUpdateChatMessageListUseCase>
{
  @Override
  public TeamSubscribeOnUpdateChatMessageListUseCase createInstance(Scope scope)
  {
    Scope targetScope = getTargetScope(scope);
    // If several scopes bind this repository, the one visible from the caller's scope is the one
    // used.
    ITeamBaseChatRepository teamChatRepository = targetScope.getInstance(ITeamBaseChatRepository.class);

    return new TeamSubscribeOnUpdateChatMessageListUseCase(teamChatRepository);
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
   * Together with the unscoped target scope, this means no single instance is shared across
   * subscribers.
   */
  @Override
  public boolean hasSingletonAnnotation()
  {
    return false;
  }
}
