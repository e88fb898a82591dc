/*
 * Creates a MoshiHelper for Toothpick through its no-argument constructor, without reading
 * anything from the scope.
 */
package com.dorvario.data.util.moshi;

import toothpick.Factory;
import toothpick.Scope;

public final class MoshiHelper__Factory implements Factory<MoshiHelper> {
  @Override
  public MoshiHelper createInstance(Scope scope) {
    return new MoshiHelper();
  }

  /**
   * The scope is returned as given, so no other scope is selected for this type.
   */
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
