/*
 * Builds MyProfileDataStore instances for Toothpick. The Android Context comes from the requesting
 * scope, and it is the store's only constructor argument.
 */
package com.dorvario.data.datastore.data.myprofile;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class MyProfileDataStore__Factory implements Factory<MyProfileDataStore> {
  @Override
  public MyProfileDataStore createInstance(Scope scope) {
    // The Context must be bound in this scope or a parent scope for the lookup to give the store
    // one.
    Context context = getTargetScope(scope).getInstance(Context.class);
    return new MyProfileDataStore(context);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No scope annotation is present, so the store is created in the caller's scope.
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
