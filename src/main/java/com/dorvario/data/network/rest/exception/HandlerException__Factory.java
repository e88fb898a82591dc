/*
 * Gives Toothpick a HandlerException through its no-argument constructor, with no field injection.
 * All annotation flags are false, so the container does not hold the instance in a scope or as a
 * singleton.
 */
package com.dorvario.data.network.rest.exception;

import toothpick.Factory;
import toothpick.Scope;

public final class HandlerException__Factory implements Factory<HandlerException> {
  @Override
  @SuppressWarnings("unchecked")
  public HandlerException createInstance(Scope scope) {
    // No member injector is involved, so the scope argument goes unused and the object comes back
    // exactly as its constructor leaves it.
    HandlerException handlerException = new HandlerException();
    return handlerException;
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
  public boolean hasProvidesReleasableAnnotation() {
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
}
