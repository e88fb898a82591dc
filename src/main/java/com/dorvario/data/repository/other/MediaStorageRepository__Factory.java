/*
 * Produces MediaStorageRepository for Toothpick by resolving a MediaStorageApi from the requesting
 * scope and passing it to the constructor; every call creates a new object.
 */
package com.dorvario.data.repository.other;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class MediaStorageRepository__Factory implements Factory<MediaStorageRepository> {
  @Override
  public MediaStorageRepository createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.dorvario.data.network.rest.api.MediaStorageApi mediaStorageApi = scope.getInstance(com.dorvario.data.network.rest.api.MediaStorageApi.class);
    MediaStorageRepository mediaStorageRepository = new MediaStorageRepository(mediaStorageApi);
    return mediaStorageRepository;
  }

  /**
   * The scope is returned unchanged because the class declares no scope annotation, so the API is
   * looked up where the request started.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
}
