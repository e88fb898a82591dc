/*
 * Creates MainCallEnterNumberFragment instances for Toothpick. After the no-argument constructor,
 * MainCallEnterNumberFragment__MemberInjector sets the fields inherited from BaseMvpLocalFragment
 * and then the fragment's own notifier and tone helper from the same scope. Every call produces a
 * new fragment, since no flag marks the type for caching.
 */
package com.dorvario.calls.screens.content.main;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainCallEnterNumberFragment__Factory implements Factory<com.dorvario.calls.screens.content.main.MainCallEnterNumberFragment> {
  /**
   * The fragment's own injector, which chains to the base fragment injector, so inherited and
   * declared fields are both covered.
   */
  private MemberInjector<com.dorvario.calls.screens.content.main.MainCallEnterNumberFragment> memberInjector = new com.dorvario.calls.screens.content.main.MainCallEnterNumberFragment__MemberInjector();

  @Override
  public com.dorvario.calls.screens.content.main.MainCallEnterNumberFragment createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dorvario.calls.screens.content.main.MainCallEnterNumberFragment component = new com.dorvario.calls.screens.content.main.MainCallEnterNumberFragment();
    // Fields are set only after construction, so the constructor must not rely on
    // onResumeNotifier, dtmfToneHelper or any base field.
    memberInjector.inject(component, targetScope);
    return component;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
