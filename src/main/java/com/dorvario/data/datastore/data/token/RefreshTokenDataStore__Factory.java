/*
 * Supplies RefreshTokenDataStore instances to Toothpick, taking the Android Context from the
 * requesting scope and passing it to the constructor.
 */
package com.dorvario.data.datastore.data.token;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class RefreshTokenDataStore__Factory implements Factory<RefreshTokenDataStore> {
  @Override
  public RefreshTokenDataStore createInstance(Scope scope) {
    // The lookup goes through getTargetScope, so changing that method would change where the
    // Context is taken from.
    Context context = getTargetScope(scope).getInstance(Context.class);
    return new RefreshTokenDataStore(context);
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // The class asks for no shared single instance, so any reuse depends on the binding.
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
