/*
 * Assigns a middle fragment's middleBackNotifier field by resolving MiddleBackNotifier from the
 * Toothpick scope passed in. No other fragment field is injected here.
 */
package com.dorvario.mvp.base.fragment.middle;

import com.dorvario.mvp.notifire.MiddleBackNotifier;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseMvpMiddleFragment__MemberInjector implements MemberInjector<BaseMvpMiddleFragment> {
  @Override public void inject(BaseMvpMiddleFragment target, Scope scope) {
    target.middleBackNotifier = scope.getInstance(MiddleBackNotifier.class);
  }
}
