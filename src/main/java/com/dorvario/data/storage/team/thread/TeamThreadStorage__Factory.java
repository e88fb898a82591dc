/*
 * Creates a TeamThreadStorage for Toothpick with its no-argument constructor, so nothing is read
 * from the scope.
 */
package com.dorvario.data.storage.team.thread;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamThreadStorage__Factory implements Factory<TeamThreadStorage> {
  @Override
  public TeamThreadStorage createInstance(Scope scope) {
    return new TeamThreadStorage();
  }

  /**
   * Still returns the given scope, even though createInstance never consults it.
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
