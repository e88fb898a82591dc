/*
 * Builds a UsersApi by no-argument construction followed by BaseApi member injection from the
 * requesting scope, and tells Toothpick it has no scope, singleton or releasable annotation.
 */
package com.dorvario.data.network.rest.api;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UsersApi__Factory implements Factory<UsersApi> {
  private MemberInjector<BaseApi> memberInjector = new BaseApi__MemberInjector();

  @Override
  public UsersApi createInstance(Scope scope) {
    // The returned scope is the argument itself, so the HttpClient and HandlerException come from
    // whichever scope asked for the UsersApi.
    Scope targetScope = getTargetScope(scope);
    UsersApi usersApi = new UsersApi();
    memberInjector.inject(usersApi, targetScope);
    return usersApi;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
