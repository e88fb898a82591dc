/*
 * Lets Toothpick build a CurrentWorkspaceDataStore by fetching the Android Context bound in the
 * requesting scope and passing it to the constructor.
 */
package com.dorvario.data.datastore.data.currentworkspace;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class CurrentWorkspaceDataStore__Factory implements Factory<CurrentWorkspaceDataStore> {
  @Override
  public CurrentWorkspaceDataStore createInstance(Scope scope) {
    // getTargetScope is called first so the Context lookup goes to the scope it returns, which
    // here is the caller's own.
    Context context = getTargetScope(scope).getInstance(Context.class);
    return new CurrentWorkspaceDataStore(context);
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
    // No singleton marking is reported, so the class does not ask Toothpick to keep one shared
    // store.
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
