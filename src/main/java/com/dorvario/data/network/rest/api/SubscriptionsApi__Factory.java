/*
 * Creates SubscriptionsApi objects for Toothpick, constructing each one empty and then injecting
 * the HttpClient and HandlerException inherited from BaseApi out of the scope passed in.
 */
package com.dorvario.data.network.rest.api;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SubscriptionsApi__Factory implements Factory<SubscriptionsApi> {
  private MemberInjector<BaseApi> memberInjector = new BaseApi__MemberInjector();

  @Override
  public SubscriptionsApi createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SubscriptionsApi subscriptionsApi = new SubscriptionsApi();
    // The fields are set on the already constructed object, so injection must follow construction
    // and come before the return.
    memberInjector.inject(subscriptionsApi, targetScope);
    return subscriptionsApi;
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
