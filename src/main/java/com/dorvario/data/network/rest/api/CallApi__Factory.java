/*
 * Produces a CallApi for Toothpick: constructs it with no arguments, then lets a BaseApi member
 * injector set the shared HTTP client and exception handler from the calling scope.
 */
package com.dorvario.data.network.rest.api;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CallApi__Factory implements Factory<CallApi> {
  private MemberInjector<BaseApi> memberInjector = new BaseApi__MemberInjector();

  @Override
  public CallApi createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so dependencies come from the scope the request
    // was made in, not a parent.
    Scope targetScope = getTargetScope(scope);
    CallApi callApi = new CallApi();
    memberInjector.inject(callApi, targetScope);
    return callApi;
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
