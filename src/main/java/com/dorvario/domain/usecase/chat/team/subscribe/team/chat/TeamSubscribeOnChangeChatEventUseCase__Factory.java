/*
 * Builds TeamSubscribeOnChangeChatEventUseCase for Toothpick from two dependencies, the team chat
 * repository and IUserRepository, both taken from the requesting scope. The use case is neither
 * scoped nor a singleton, so each request constructs a new one, though the repositories it holds
 * may be shared through their own bindings.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.chat;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class TeamSubscribeOnChangeChatEventUseCase__Factory implements Factory<TeamSubscribeOnChangeChatEventUseCase> {
  @Override
  public TeamSubscribeOnChangeChatEventUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository iTeamBaseChatRepository = scope.getInstance(com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository.class);
    // Both dependencies are fetched before the constructor runs, and their order in the call below
    // must follow the constructor: chat repository first, user repository second.
    com.dorvario.domain.repository.other.IUserRepository iUserRepository = scope.getInstance(com.dorvario.domain.repository.other.IUserRepository.class);
    TeamSubscribeOnChangeChatEventUseCase teamSubscribeOnChangeChatEventUseCase = new TeamSubscribeOnChangeChatEventUseCase(iTeamBaseChatRepository, iUserRepository);
    return teamSubscribeOnChangeChatEventUseCase;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
}
