/*
 * Supplies MoshiProvider objects to Toothpick. The constructor takes no arguments, so
 * createInstance ignores the scope it receives.
 */
package com.dorvario.data.di.provider;

import toothpick.Factory;
import toothpick.Scope;

public final class MoshiProvider__Factory implements Factory<MoshiProvider> {
  @Override
  public MoshiProvider createInstance(Scope scope) {
    return new MoshiProvider();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The provider belongs to whichever scope requested it.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // With no singleton marking on the class, Toothpick is not told to cache this provider.
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
