/*
 * Builds SubscribeOnUserListUseCase around a UserListSubscribableUseCase obtained from the
 * Toothpick scope, which UserListSubscribableUseCase__Factory builds unless the scope binds it
 * otherwise. That factory needs an IUserStorage and a TeamSubscribeOnMainTeamChatListUseCase, so
 * both must be resolvable here too.
 */
package com.dorvario.domain.usecase.user;

import toothpick.Factory;
import toothpick.Scope;

public final class SubscribeOnUserListUseCase__Factory implements Factory<SubscribeOnUserListUseCase> {
  @Override
  public SubscribeOnUserListUseCase createInstance(Scope scope) {
    UserListSubscribableUseCase userListSubscribableUseCase = getTargetScope(scope).getInstance(UserListSubscribableUseCase.class);
    return new SubscribeOnUserListUseCase(userListSubscribableUseCase);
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
