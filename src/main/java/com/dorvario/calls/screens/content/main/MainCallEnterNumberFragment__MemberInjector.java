/*
 * Fills the injectable fields of a MainCallEnterNumberFragment from a Toothpick scope, delegating
 * inherited fields to the BaseMvpLocalFragment injector first, then setting its own two fields.
 */
package com.dorvario.calls.screens.content.main;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainCallEnterNumberFragment__MemberInjector implements MemberInjector<com.dorvario.calls.screens.content.main.MainCallEnterNumberFragment> {
  private MemberInjector<com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment> superMemberInjector = new com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment__MemberInjector();

  @Override
  public void inject(com.dorvario.calls.screens.content.main.MainCallEnterNumberFragment target,
      Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // Both fields are written directly from this class, so they must remain visible within the
    // package; each is resolved from the same scope the base fields came from.
    target.onResumeNotifier = scope.getInstance(com.dorvario.mvp.notifire.OnResumeNotifier.class);
    target.dtmfToneHelper = scope.getInstance(com.dorvario.calls.utils.numpad.DtmfToneHelper.class);
  }
}
