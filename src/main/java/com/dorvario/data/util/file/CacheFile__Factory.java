/*
 * Gives Toothpick a new CacheFile built around the Android Context bound in the requesting scope.
 */
package com.dorvario.data.util.file;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class CacheFile__Factory implements Factory<CacheFile> {
  @Override
  public CacheFile createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Context must already be bound in this scope or a parent. Toothpick cannot construct this
    // abstract type itself, so without that binding the lookup fails.
    Context context = targetScope.getInstance(Context.class);

    return new CacheFile(context);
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
