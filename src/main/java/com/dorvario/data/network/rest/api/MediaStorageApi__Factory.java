/*
 * Builds a MediaStorageApi in two steps: construct it empty, then have a BaseApi member injector
 * assign the HttpClient and HandlerException from the scope passed to createInstance.
 */
package com.dorvario.data.network.rest.api;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MediaStorageApi__Factory implements Factory<MediaStorageApi> {
  private MemberInjector<BaseApi> memberInjector = new BaseApi__MemberInjector();

  @Override
  public MediaStorageApi createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MediaStorageApi mediaStorageApi = new MediaStorageApi();
    // Until this call the client and handlerException fields are unassigned, which is why the
    // constructor cannot use them and the object is returned only afterwards.
    memberInjector.inject(mediaStorageApi, targetScope);
    return mediaStorageApi;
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
