/*
 * Creates an AuthApi with its no-argument constructor and then fills the inherited BaseApi fields
 * through a BaseApi member injector, using the scope it was called with; no scope, singleton or
 * releasable annotation is reported.
 */
package com.dorvario.data.network.rest.api;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthApi__Factory implements Factory<AuthApi> {
  private MemberInjector<BaseApi> memberInjector = new BaseApi__MemberInjector();

  @Override
  public AuthApi createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthApi authApi = new AuthApi();
    // Injection runs before the object is returned, so callers never receive an AuthApi whose
    // client and handlerException are still unset.
    memberInjector.inject(authApi, targetScope);
    return authApi;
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
