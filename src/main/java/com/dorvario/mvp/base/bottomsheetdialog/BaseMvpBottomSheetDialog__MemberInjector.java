/*
 * Sets a bottom-sheet dialog's localBackNotifier field by resolving LocalBackNotifier from the
 * Toothpick scope passed in. No other field is touched.
 */
package com.dorvario.mvp.base.bottomsheetdialog;

import com.dorvario.mvp.notifire.LocalBackNotifier;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseMvpBottomSheetDialog__MemberInjector implements MemberInjector<BaseMvpBottomSheetDialog> {
  @Override public void inject(BaseMvpBottomSheetDialog target, Scope scope) {
    target.localBackNotifier = scope.getInstance(LocalBackNotifier.class);
  }
}
