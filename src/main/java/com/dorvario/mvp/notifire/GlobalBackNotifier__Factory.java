/*
 * Supplies GlobalBackNotifier instances to Toothpick through the no-argument constructor. Every
 * annotation query returns false and getTargetScope returns its argument, so no singleton or scope
 * binding comes from here.
 */
package com.dorvario.mvp.notifire;

import toothpick.Factory;
import toothpick.Scope;

public final class GlobalBackNotifier__Factory implements Factory<GlobalBackNotifier> {
  /**
   * The scope is ignored, because the notifier has no dependencies and needs no member injection.
   */
  @Override public GlobalBackNotifier createInstance(Scope scope) {
    GlobalBackNotifier globalBackNotifier = new GlobalBackNotifier();
    return globalBackNotifier;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
