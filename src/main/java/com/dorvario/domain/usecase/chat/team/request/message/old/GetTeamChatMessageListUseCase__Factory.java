/*
 * Builds GetTeamChatMessageListUseCase for Toothpick from IUserRepository, GetUserByIdRestUseCase
 * and ITeamBaseChatRepository, each taken from the requesting scope and passed in that order.
 */
package com.dorvario.domain.usecase.chat.team.request.message.old;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class GetTeamChatMessageListUseCase__Factory implements Factory<GetTeamChatMessageListUseCase> {
  @Override
  public GetTeamChatMessageListUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.dorvario.domain.repository.other.IUserRepository iUserRepository = scope.getInstance(com.dorvario.domain.repository.other.IUserRepository.class);
    // The user lookup arrives as a use case rather than from IUserRepository, which is passed
    // separately; the factory resolves each on its own.
    com.dorvario.domain.usecase.user.rest.GetUserByIdRestUseCase getUserByIdUseCase = scope.getInstance(com.dorvario.domain.usecase.user.rest.GetUserByIdRestUseCase.class);
    com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository iTeamBaseChatRepository = scope.getInstance(com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository.class);
    GetTeamChatMessageListUseCase getTeamChatMessageListUseCase = new GetTeamChatMessageListUseCase(iUserRepository, getUserByIdUseCase, iTeamBaseChatRepository);
    return getTeamChatMessageListUseCase;
  }

  /**
   * The scope is passed through as is, since no scope annotation is declared.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false, so the factory asks Toothpick for no reuse of the result.
   */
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
