/*
 * Constructs a RecorderApi and completes it by member injection of the HttpClient and
 * HandlerException declared on BaseApi, all resolved from the scope handed to createInstance.
 */
package com.dorvario.data.network.rest.api;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RecorderApi__Factory implements Factory<RecorderApi> {
  private MemberInjector<BaseApi> memberInjector = new BaseApi__MemberInjector();

  @Override
  public RecorderApi createInstance(Scope scope) {
    // Because getTargetScope hands back the same scope, the injector resolves against the caller's
    // scope rather than a dedicated one.
    Scope targetScope = getTargetScope(scope);
    RecorderApi recorderApi = new RecorderApi();
    memberInjector.inject(recorderApi, targetScope);
    return recorderApi;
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
