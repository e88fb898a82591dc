package com.dorvario.domain.usecase.chat.team.request.chat;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class TeamFollowMessageUseCase__Factory implements Factory<TeamFollowMessageUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public TeamFollowMessageUseCase createInstance(Scope scope) {
    Scope toothpickTargetScope = getTargetScope(scope);
    com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository param0 = (com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository) toothpickTargetScope.getInstance(com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository.class);
    // Asking the scope for a use case class makes Toothpick build it as well, so that class's own
    // dependencies must also be resolvable from this scope.
    com.dorvario.domain.usecase.chat.team.subscribe.team.thread.local.TeamSubscribeOnThreadUseCase param1 = (com.dorvario.domain.usecase.chat.team.subscribe.team.thread.local.TeamSubscribeOnThreadUseCase) toothpickTargetScope.getInstance(com.dorvario.domain.usecase.chat.team.subscribe.team.thread.local.TeamSubscribeOnThreadUseCase.class);
    com.dorvario.domain.usecase.chat.team.request.thread.local.TeamThreadListSubscribableUseCase param2 = (com.dorvario.domain.usecase.chat.team.request.thread.local.TeamThreadListSubscribableUseCase) toothpickTargetScope.getInstance(com.dorvario.domain.usecase.chat.team.request.thread.local.TeamThreadListSubscribableUseCase.class);
    // The arguments must stay in this order. The three parameter types differ, so a mismatched
    // order would not compile.
    return new TeamFollowMessageUseCase(param0, param1, param2
    ); }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The same scope serves all three lookups, which keeps the dependencies consistent with each
    // other within one injection.
    return scope;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
