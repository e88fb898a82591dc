/*
 * Makes OnesignalNotificationServiceExtension instances for Toothpick. createInstance builds one
 * with the no-argument constructor, then OnesignalNotificationServiceExtension__MemberInjector
 * fills its fields from the scope that getTargetScope returns, which is the scope passed in. All
 * five annotation queries return false, so no singleton, releasable or scope handling applies.
 */
package com.dorvario.ucaas.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnesignalNotificationServiceExtension__Factory implements Factory<OnesignalNotificationServiceExtension> {
  private MemberInjector<OnesignalNotificationServiceExtension> memberInjector = new OnesignalNotificationServiceExtension__MemberInjector();

  @Override
  public OnesignalNotificationServiceExtension createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OnesignalNotificationServiceExtension onesignalNotificationServiceExtension = new OnesignalNotificationServiceExtension();

    // Injection happens before the object is returned, so callers receive it with its fields
    // already set.
    memberInjector.inject(onesignalNotificationServiceExtension, targetScope);
    return onesignalNotificationServiceExtension;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
