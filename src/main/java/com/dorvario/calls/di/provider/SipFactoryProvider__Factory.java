/*
 * Builds SipFactoryProvider objects for a Toothpick scope by calling the no-argument constructor,
 * with no dependency lookups and no member injection.
 */
package com.dorvario.calls.di.provider;

import toothpick.Factory;
import toothpick.Scope;

public final class SipFactoryProvider__Factory implements Factory<com.dorvario.calls.di.provider.SipFactoryProvider> {
  @Override
  public com.dorvario.calls.di.provider.SipFactoryProvider createInstance(Scope scope) {
    com.dorvario.calls.di.provider.SipFactoryProvider component = new com.dorvario.calls.di.provider.SipFactoryProvider();
    return component;
  }

  /**
   * Returns the requesting scope unchanged, so the object belongs to whatever scope asked for it.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * All five flags are false, so nothing marks this type for scoping, caching or release, and each
   * createInstance call builds a fresh object.
   */
  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
