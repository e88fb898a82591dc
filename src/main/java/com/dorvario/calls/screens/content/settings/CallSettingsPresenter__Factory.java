/*
 * Supplies CallSettingsPresenter to Toothpick in two steps: plain construction, then field
 * injection through the BaseMvpPresenter member injector using the scope from getTargetScope. No
 * scope, singleton or releasable annotation is reported.
 */
package com.dorvario.calls.screens.content.settings;

import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CallSettingsPresenter__Factory implements Factory<CallSettingsPresenter> {
  /**
   * Typed on the base class, so only the base class's injected members are filled and the subclass
   * adds none here.
   */
  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override
  public CallSettingsPresenter createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so injection uses the caller's scope.
    Scope targetScope = this.getTargetScope(scope);
    CallSettingsPresenter callSettingsPresenter = new CallSettingsPresenter();
    // Fields are null until this call, so code run inside the constructor sees them unset.
    memberInjector.inject(callSettingsPresenter, targetScope);
    return callSettingsPresenter;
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
