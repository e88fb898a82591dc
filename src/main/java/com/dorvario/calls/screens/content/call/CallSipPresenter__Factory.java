/*
 * Creates CallSipPresenter instances for Toothpick. It resolves four constructor dependencies from
 * the target scope, a Context, a CallSipHelper, the fragment's InitParams and a
 * CustomersNavigationCallListener, passes them to the constructor in that order, then fills the
 * fields inherited from BaseMvpBottomSheetDialogPresenter. Each call returns a new presenter.
 */
package com.dorvario.calls.screens.content.call;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CallSipPresenter__Factory implements Factory<com.dorvario.calls.screens.content.call.CallSipPresenter> {
  private MemberInjector<com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter> memberInjector = new com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter__MemberInjector();

  @Override
  public com.dorvario.calls.screens.content.call.CallSipPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    android.content.Context context = targetScope.getInstance(android.content.Context.class);
    com.dorvario.calls.utils.sip.CallSipHelper callSipHelper = targetScope.getInstance(com.dorvario.calls.utils.sip.CallSipHelper.class);
    // InitParams is looked up like any other dependency, so it must be resolvable in this scope
    // before the presenter is requested.
    com.dorvario.calls.screens.content.call.CallSipFragment.InitParams initParams = targetScope.getInstance(com.dorvario.calls.screens.content.call.CallSipFragment.InitParams.class);
    com.dorvario.calls.navigation.call.CustomersNavigationCallListener navigationCallListener = targetScope.getInstance(com.dorvario.calls.navigation.call.CustomersNavigationCallListener.class);
    // Every dependency is resolved before construction, so a failing lookup stops creation before
    // any presenter object exists.
    com.dorvario.calls.screens.content.call.CallSipPresenter component = new com.dorvario.calls.screens.content.call.CallSipPresenter(context, callSipHelper, initParams, navigationCallListener);
    // Only base presenter fields are injected, after the constructor has run; fields declared in
    // CallSipPresenter itself are not touched here.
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
