/*
 * Creates a SearchUserByTextForInviteToGroupChatUseCase backed by an ITeamBaseChatRepository taken
 * from the Toothpick scope, whereas the two workspace search factories beside it resolve
 * IUserRepository instead. The factory holds no fields, and all five annotation queries return
 * false, so it adds no scoping or release rules of its own.
 */
package com.dorvario.domain.usecase.user;

import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchUserByTextForInviteToGroupChatUseCase__Factory implements Factory<SearchUserByTextForInviteToGroupChatUseCase> {
  @Override
  public SearchUserByTextForInviteToGroupChatUseCase createInstance(Scope scope) {
    ITeamBaseChatRepository iTeamBaseChatRepository = getTargetScope(scope).getInstance(ITeamBaseChatRepository.class);
    return new SearchUserByTextForInviteToGroupChatUseCase(iTeamBaseChatRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
}
