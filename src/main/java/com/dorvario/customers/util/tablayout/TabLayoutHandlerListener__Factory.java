/*
 * Supplies TabLayoutHandlerListener objects to Toothpick. The type needs no dependencies, so
 * createInstance never touches the scope and simply calls the no-argument constructor.
 */
package com.dorvario.customers.util.tablayout;

import toothpick.Factory;
import toothpick.Scope;

public final class TabLayoutHandlerListener__Factory implements Factory<TabLayoutHandlerListener> {
  @Override
  public TabLayoutHandlerListener createInstance(Scope scope) {
    return new TabLayoutHandlerListener();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the same scope it is given, so the listener belongs to whichever scope asked for it.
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
    // With no singleton marking, the class itself does not make Toothpick reuse one listener.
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
