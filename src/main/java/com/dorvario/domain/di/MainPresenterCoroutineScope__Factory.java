/*
 * Builds MainPresenterCoroutineScope objects for the Toothpick injector without taking anything
 * from the scope, since the constructor takes no arguments. Every annotation flag reports false,
 * so the instance is not tied to any scope and is not marked singleton or releasable.
 */
package com.dorvario.domain.di;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class MainPresenterCoroutineScope__Factory implements Factory<com.dorvario.domain.di.MainPresenterCoroutineScope> {

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public MainPresenterCoroutineScope createInstance(Scope scope) {
    // The scope argument is not used, and each call returns a new object.
    return new com.dorvario.domain.di.MainPresenterCoroutineScope();
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
