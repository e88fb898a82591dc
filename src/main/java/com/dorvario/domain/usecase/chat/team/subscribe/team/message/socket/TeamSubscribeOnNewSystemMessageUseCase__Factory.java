/*
 * Creates TeamSubscribeOnNewSystemMessageUseCase objects for Toothpick: createInstance resolves
 * the team chat repository from the scope that getTargetScope returns and constructs a new use
 * case around it. Since none of the annotation flags is set, instances are not shared or released
 * as a group.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket;

import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamSubscribeOnNewSystemMessageUseCase__Factory implements Factory<TeamSubscribeOnNewSystemMessageUseCase>
{
  @Override
  public TeamSubscribeOnNewSystemMessageUseCase createInstance(Scope scope)
  {
    Scope targetScope = getTargetScope(scope);
    // The lookup goes through the caller's scope, so the repository binding must be visible there.
    ITeamBaseChatRepository teamChatRepository = targetScope.getInstance(ITeamBaseChatRepository.class);

    return new TeamSubscribeOnNewSystemMessageUseCase(teamChatRepository);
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
   * False keeps Toothpick from caching the use case, so repeated injections each call
   * createInstance.
   */
  @Override
  public boolean hasSingletonAnnotation()
  {
    return false;
  }
}
