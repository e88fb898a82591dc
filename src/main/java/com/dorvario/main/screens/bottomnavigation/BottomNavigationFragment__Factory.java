/*
 * Creates a BottomNavigationFragment for Toothpick with the no-argument constructor, then runs
 * BottomNavigationFragment__MemberInjector on it. That injector fills both the
 * BaseMvpLocalFragment fields and mainContainerNavigationCall from the scope passed in. No flag is
 * set, so the factory holds no instance and every call returns a new fragment.
 */
package com.dorvario.main.screens.bottomnavigation;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BottomNavigationFragment__Factory implements Factory<BottomNavigationFragment> {
  /**
   * Typed to the fragment itself rather than a base class, because the fragment has its own
   * injected field.
   */
  private MemberInjector<BottomNavigationFragment> memberInjector = new BottomNavigationFragment__MemberInjector();

  @Override
  public BottomNavigationFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BottomNavigationFragment bottomNavigationFragment = new BottomNavigationFragment();
    memberInjector.inject(bottomNavigationFragment, targetScope);
    return bottomNavigationFragment;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
