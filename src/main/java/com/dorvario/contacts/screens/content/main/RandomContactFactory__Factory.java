/*
 * Tells Toothpick how to build a RandomContactFactory. It calls the no-argument constructor and
 * does no member injection, so nothing is read from the scope. Every annotation flag is false, so
 * the result is neither scope-bound nor cached as a singleton.
 */
package com.dorvario.contacts.screens.content.main;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked",
    "rawtypes"})
public final class RandomContactFactory__Factory implements Factory<RandomContactFactory> {

  @Override
  public RandomContactFactory createInstance(Scope scope) {
    RandomContactFactory randomContactFactory = new RandomContactFactory(
        );
    return randomContactFactory;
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
}
