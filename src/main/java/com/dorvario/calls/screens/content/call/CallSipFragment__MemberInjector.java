/*
 * Fills the injectable fields of a CallSipFragment from a Toothpick scope, first those inherited
 * from BaseMvpBottomSheetDialog, then its own.
 */
package com.dorvario.calls.screens.content.call;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CallSipFragment__MemberInjector implements MemberInjector<com.dorvario.calls.screens.content.call.CallSipFragment> {
  private MemberInjector<com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialog> superMemberInjector = new com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialog__MemberInjector();

  @Override
  public void inject(com.dorvario.calls.screens.content.call.CallSipFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // The field is assigned directly from this class, so it must stay visible within the package;
    // making it private would break this line.
    target.dtmfToneHelper = scope.getInstance(com.dorvario.calls.utils.numpad.DtmfToneHelper.class);
  }
}
