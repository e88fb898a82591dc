/*
 * Creates StreamApi instances for Toothpick by calling the constructor first and then injecting
 * the fields inherited from BaseApi from the passed scope. Since every annotation method returns
 * false, the container keeps no StreamApi as a singleton or scoped object.
 */
package com.dorvario.data.network.rest.api.stream;

import com.dorvario.data.network.rest.api.BaseApi;
import com.dorvario.data.network.rest.api.BaseApi__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StreamApi__Factory implements Factory<StreamApi> {
  private MemberInjector<BaseApi> memberInjector = new BaseApi__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public StreamApi createInstance(Scope scope) {
    scope = getTargetScope(scope);
    StreamApi streamApi = new StreamApi();
    memberInjector.inject(streamApi, scope);
    return streamApi;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // This is an identity mapping, so no retargeting to a parent or annotated scope takes place.
    return scope;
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
