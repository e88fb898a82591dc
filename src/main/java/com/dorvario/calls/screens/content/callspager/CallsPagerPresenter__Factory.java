/*
 * Creates CallsPagerPresenter instances for Toothpick: the no-argument constructor runs, then the
 * fields declared in BaseMvpPresenter are injected from the requesting scope. getTargetScope
 * passes that scope through unchanged and all annotation flags are false, so every call yields a
 * separate presenter.
 */
package com.dorvario.calls.screens.content.callspager;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CallsPagerPresenter__Factory implements Factory<com.dorvario.calls.screens.content.callspager.CallsPagerPresenter> {
  /**
   * Base-class injector, so only inherited fields are set; a new injected field declared on
   * CallsPagerPresenter would not be filled by this factory.
   */
  private MemberInjector<com.dorvario.mvp.base.fragment.BaseMvpPresenter> memberInjector = new com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector();

  @Override
  public com.dorvario.calls.screens.content.callspager.CallsPagerPresenter createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dorvario.calls.screens.content.callspager.CallsPagerPresenter component =
        new com.dorvario.calls.screens.content.callspager.CallsPagerPresenter();
    // Injection happens after construction, so base fields are still unset while the constructor
    // runs.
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
