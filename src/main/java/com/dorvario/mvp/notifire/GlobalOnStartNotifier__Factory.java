/*
 * Supplies GlobalOnStartNotifier instances to Toothpick through the no-argument constructor. Every
 * annotation query returns false and getTargetScope returns its argument, so no singleton or scope
 * binding comes from here.
 */
package com.dorvario.mvp.notifire;

import toothpick.Factory;
import toothpick.Scope;

public final class GlobalOnStartNotifier__Factory implements Factory<GlobalOnStartNotifier> {
  /**
   * The scope argument is not read, because the notifier has no constructor dependencies and no
   * fields to inject.
   */
  @Override public GlobalOnStartNotifier createInstance(Scope scope) {
    GlobalOnStartNotifier globalOnStartNotifier = new GlobalOnStartNotifier();
    return globalOnStartNotifier;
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
