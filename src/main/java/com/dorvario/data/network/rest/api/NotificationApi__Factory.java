/*
 * Supplies NotificationApi objects to Toothpick by constructing one and injecting the BaseApi
 * fields from the requesting scope; all five annotation flags return false.
 */
package com.dorvario.data.network.rest.api;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationApi__Factory implements Factory<NotificationApi> {
  private MemberInjector<BaseApi> memberInjector = new BaseApi__MemberInjector();

  @Override
  public NotificationApi createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NotificationApi notificationApi = new NotificationApi();
    memberInjector.inject(notificationApi, targetScope);
    return notificationApi;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every flag false, Toothpick treats the type as having no scope, singleton or releasable
   * annotation, so the factory itself asks for no caching or scope binding.
   */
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
