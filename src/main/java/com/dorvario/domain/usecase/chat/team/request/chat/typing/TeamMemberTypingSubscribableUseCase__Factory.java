/*
 * Creates TeamMemberTypingSubscribableUseCase for Toothpick with its single dependency, the
 * ITeamBaseChatRepository bound in the requesting scope.
 */
package com.dorvario.domain.usecase.chat.team.request.chat.typing;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class TeamMemberTypingSubscribableUseCase__Factory implements Factory<TeamMemberTypingSubscribableUseCase> {
  @Override
  public TeamMemberTypingSubscribableUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // TeamSubscribeOnMemberTypingWithoutMeUseCase receives both this use case and the same
    // repository type, so that repository is reached directly and through this object.
    com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository iTeamBaseChatRepository = scope.getInstance(com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository.class);
    TeamMemberTypingSubscribableUseCase teamMemberTypingSubscribableUseCase = new TeamMemberTypingSubscribableUseCase(iTeamBaseChatRepository);
    return teamMemberTypingSubscribableUseCase;
  }

  /**
   * The class has no scope annotation, so it is resolved in the scope passed in.
   */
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
