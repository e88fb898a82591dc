/*
 * Creates a MainCustomersFragment with its no-argument constructor and passes it straight to
 * MainCustomersFragment__MemberInjector. That injector fills the base-fragment fields and
 * onResumeNotifier from the scope. The fragment never receives dependencies through its
 * constructor; they arrive only after it exists.
 */
package com.dorvario.customers.screens.content.main;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainCustomersFragment__Factory implements Factory<MainCustomersFragment> {
  private MemberInjector<MainCustomersFragment> memberInjector =
      new MainCustomersFragment__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public MainCustomersFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    MainCustomersFragment mainCustomersFragment =
        new MainCustomersFragment();
    // Without this call, onResumeNotifier and the base-fragment fields would stay unset on the
    // returned fragment.
    memberInjector.inject(mainCustomersFragment, scope);
    return mainCustomersFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
