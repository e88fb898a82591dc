/*
 * Creates MainCallEnterNumberPresenter instances for Toothpick. It resolves a CallSipHelper and a
 * Context from the target scope, passes them to the constructor with the helper first, then
 * injects the fields inherited from BaseMvpPresenter. Each call returns a new presenter.
 */
package com.dorvario.calls.screens.content.main;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainCallEnterNumberPresenter__Factory implements Factory<com.dorvario.calls.screens.content.main.MainCallEnterNumberPresenter> {
  private MemberInjector<com.dorvario.mvp.base.fragment.BaseMvpPresenter> memberInjector = new com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector();

  @Override
  public com.dorvario.calls.screens.content.main.MainCallEnterNumberPresenter createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dorvario.calls.utils.sip.CallSipHelper callSipHelper = targetScope.getInstance(com.dorvario.calls.utils.sip.CallSipHelper.class);
    android.content.Context context = targetScope.getInstance(android.content.Context.class);
    // Argument order is helper then context, matching the constructor, which differs from the
    // context-first order used for CallSipPresenter.
    com.dorvario.calls.screens.content.main.MainCallEnterNumberPresenter component = new com.dorvario.calls.screens.content.main.MainCallEnterNumberPresenter(callSipHelper, context);
    // Runs after both constructor dependencies are in place; only BaseMvpPresenter's fields are
    // filled, nothing declared on the subclass.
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
