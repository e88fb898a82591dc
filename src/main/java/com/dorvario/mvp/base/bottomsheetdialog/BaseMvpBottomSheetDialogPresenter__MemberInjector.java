/*
 * Fills the scope field of a bottom-sheet dialog presenter with the Scope instance that the given
 * Toothpick scope resolves.
 */
package com.dorvario.mvp.base.bottomsheetdialog;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseMvpBottomSheetDialogPresenter__MemberInjector implements MemberInjector<BaseMvpBottomSheetDialogPresenter> {
  @Override public void inject(BaseMvpBottomSheetDialogPresenter target, Scope scope) {
    target.scope = scope.getInstance(Scope.class);
  }
}
