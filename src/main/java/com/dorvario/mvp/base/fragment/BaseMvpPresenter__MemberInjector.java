/*
 * Sets a presenter's scope field to the Scope that the given Toothpick scope resolves. Presenter
 * factories call this after construction.
 */
package com.dorvario.mvp.base.fragment;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseMvpPresenter__MemberInjector implements MemberInjector<BaseMvpPresenter> {
  @Override public void inject(BaseMvpPresenter target, Scope scope) {
    target.scope = scope.getInstance(Scope.class);
  }
}
