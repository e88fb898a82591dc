/*
 * Fills a MainCustomersFragment's injected fields from one scope. It first sets those of
 * BaseMvpLocalFragment through that class's injector, then sets the fragment's own
 * onResumeNotifier.
 */
package com.dorvario.customers.screens.content.main;

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment;
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment__MemberInjector;
import com.dorvario.mvp.notifire.OnResumeNotifier;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainCustomersFragment__MemberInjector implements MemberInjector<MainCustomersFragment> {
  private MemberInjector<BaseMvpLocalFragment> superMemberInjector =
      new BaseMvpLocalFragment__MemberInjector();

  @Override public void inject(MainCustomersFragment target, Scope scope) {
    // The parent's fields are injected before the child's, and both steps draw on the same scope
    // object.
    superMemberInjector.inject(target, scope);
    target.onResumeNotifier = (OnResumeNotifier) scope.getInstance(OnResumeNotifier.class);
  }
}
