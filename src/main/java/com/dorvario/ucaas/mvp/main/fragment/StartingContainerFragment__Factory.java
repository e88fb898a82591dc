/*
 * Produces StartingContainerFragment instances for Toothpick. createInstance constructs the
 * fragment with no arguments, then lets StartingContainerFragment__MemberInjector set its fields
 * from the target scope, which getTargetScope returns as the scope passed in. None of the
 * singleton, releasable or scope flags is set, so instances are not marked for reuse.
 */
package com.dorvario.ucaas.mvp.main.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StartingContainerFragment__Factory implements Factory<StartingContainerFragment> {
  /**
   * Shared by every createInstance call on this factory.
   */
  private MemberInjector<StartingContainerFragment> memberInjector = new StartingContainerFragment__MemberInjector();

  @Override
  public StartingContainerFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    StartingContainerFragment startingContainerFragment = new StartingContainerFragment();

    memberInjector.inject(startingContainerFragment, targetScope);
    return startingContainerFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
