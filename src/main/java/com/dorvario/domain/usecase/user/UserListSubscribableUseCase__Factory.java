/*
 * Creates UserListSubscribableUseCase from two dependencies, an IUserStorage and a
 * TeamSubscribeOnMainTeamChatListUseCase, both read from one target scope.
 * SubscribeOnUserListUseCase__Factory asks the scope for this type, so if either dependency cannot
 * be resolved here, that use case cannot be built either.
 */
package com.dorvario.domain.usecase.user;

import com.dorvario.domain.storage.user.IUserStorage;
import com.dorvario.domain.usecase.chat.team.request.chat.TeamSubscribeOnMainTeamChatListUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class UserListSubscribableUseCase__Factory implements Factory<UserListSubscribableUseCase> {
  @Override
  public UserListSubscribableUseCase createInstance(Scope scope) {
    // The target scope is fetched once and reused for both lookups, so the two dependencies come
    // from the same scope.
    Scope targetScope = getTargetScope(scope);
    IUserStorage iUserStorage = targetScope.getInstance(IUserStorage.class);
    TeamSubscribeOnMainTeamChatListUseCase teamSubscribeOnMainTeamChatListUseCase = targetScope.getInstance(TeamSubscribeOnMainTeamChatListUseCase.class);
    return new UserListSubscribableUseCase(iUserStorage,teamSubscribeOnMainTeamChatListUseCase);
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
