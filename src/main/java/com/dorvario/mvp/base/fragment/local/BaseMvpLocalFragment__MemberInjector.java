/*
 * Assigns a local fragment's localBackNotifier field by resolving LocalBackNotifier from the
 * Toothpick scope passed in. No other fragment field is injected here.
 */
package com.dorvario.mvp.base.fragment.local;

import com.dorvario.mvp.notifire.LocalBackNotifier;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseMvpLocalFragment__MemberInjector implements MemberInjector<BaseMvpLocalFragment> {
  @Override public void inject(BaseMvpLocalFragment target, Scope scope) {
    target.localBackNotifier = scope.getInstance(LocalBackNotifier.class);
  }
}
