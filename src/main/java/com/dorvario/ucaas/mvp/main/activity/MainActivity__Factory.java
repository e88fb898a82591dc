/*
 * Supplies MainActivity objects to Toothpick. createInstance builds the activity with its
 * no-argument constructor and passes it to MainActivity__MemberInjector with the scope from
 * getTargetScope, which is the caller's scope unchanged. Every annotation query returns false, so
 * instances are not held as singletons.
 */
package com.dorvario.ucaas.mvp.main.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainActivity__Factory implements Factory<MainActivity> {
  private MemberInjector<MainActivity> memberInjector = new MainActivity__MemberInjector();

  @Override
  public MainActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MainActivity mainActivity = new MainActivity();

    // Fields are set only after construction, so the constructor cannot rely on them.
    memberInjector.inject(mainActivity, targetScope);
    return mainActivity;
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
