/*
 * Supplies TeamSubscribeOnNewChatMessageUseCase to Toothpick by resolving the team chat repository
 * from the requesting scope and passing it to the constructor. With all annotation flags false,
 * Toothpick treats the use case as unscoped and non-singleton, so it asks this factory again for
 * every injection.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket;

import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamSubscribeOnNewChatMessageUseCase__Factory implements Factory<TeamSubscribeOnNewChatMessageUseCase>
{
  @Override
  public TeamSubscribeOnNewChatMessageUseCase createInstance(Scope scope)
  {
    Scope targetScope = getTargetScope(scope);
    // Whatever object is bound to ITeamBaseChatRepository in the scope is used; this factory does
    // no further checks on it.
    ITeamBaseChatRepository teamChatRepository = targetScope.getInstance(ITeamBaseChatRepository.class);

    return new TeamSubscribeOnNewChatMessageUseCase(teamChatRepository);
  }

  /**
   * Returning the argument unchanged means no ancestor scope is searched for here.
   */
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

  @Override
  public boolean hasSingletonAnnotation()
  {
    return false;
  }
}
