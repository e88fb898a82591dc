/*
 * Creates a UserStorage for Toothpick with its no-argument constructor. All annotation flags
 * return false, so the storage is unscoped.
 */
package com.dorvario.data.storage.team;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class UserStorage__Factory implements Factory<UserStorage> {
  /**
   * The scope parameter goes unused because UserStorage takes no dependencies, so creating it
   * cannot fail on a missing binding.
   */
  @Override public UserStorage createInstance(Scope scope) {
    return new UserStorage();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return (Scope) scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
