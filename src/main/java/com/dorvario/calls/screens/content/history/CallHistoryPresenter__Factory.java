/*
 * Creates CallHistoryPresenter instances for Toothpick. It calls the no-argument constructor, then
 * lets the BaseMvpPresenter injector set the inherited fields from the same scope. No scope or
 * singleton marking is reported, so each request gets its own presenter.
 */
package com.dorvario.calls.screens.content.history;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CallHistoryPresenter__Factory implements Factory<com.dorvario.calls.screens.content.history.CallHistoryPresenter> {
  /**
   * Typed to BaseMvpPresenter, so only fields declared there receive values, never fields of
   * CallHistoryPresenter.
   */
  private MemberInjector<com.dorvario.mvp.base.fragment.BaseMvpPresenter> memberInjector = new com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector();

  @Override
  public com.dorvario.calls.screens.content.history.CallHistoryPresenter createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dorvario.calls.screens.content.history.CallHistoryPresenter component =
        new com.dorvario.calls.screens.content.history.CallHistoryPresenter();
    // The scope given to the injector is the one getTargetScope returned, which here is the
    // caller's own scope.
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
