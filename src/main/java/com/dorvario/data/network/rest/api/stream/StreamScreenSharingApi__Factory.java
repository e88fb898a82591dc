/*
 * Builds StreamScreenSharingApi objects for Toothpick. The factory constructs the class, then lets
 * the BaseApi member injector assign the inherited BaseApi fields from the scope it was given. The
 * annotation flags all return false, so the container treats the type as unscoped and not a
 * singleton.
 */
package com.dorvario.data.network.rest.api.stream;

import com.dorvario.data.network.rest.api.BaseApi;
import com.dorvario.data.network.rest.api.BaseApi__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StreamScreenSharingApi__Factory implements Factory<StreamScreenSharingApi> {
  private MemberInjector<BaseApi> memberInjector = new BaseApi__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public StreamScreenSharingApi createInstance(Scope scope) {
    scope = getTargetScope(scope);
    StreamScreenSharingApi streamScreenSharingApi = new StreamScreenSharingApi();
    // This must follow construction, because the injector writes fields on an existing object
    // rather than passing them to the constructor.
    memberInjector.inject(streamScreenSharingApi, scope);
    return streamScreenSharingApi;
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
