/*
 * Injects a SettingsFragment from a Toothpick scope in two steps: the BaseMvpLocalFragment
 * injector fills the inherited fields, then onResumeNotifier is taken from the scope, so the base
 * fields are already set when the subclass field is assigned.
 */
package com.dorvario.settings.screens.content.main;

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment;
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment__MemberInjector;
import com.dorvario.mvp.notifire.OnResumeNotifier;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SettingsFragment__MemberInjector implements MemberInjector<SettingsFragment> {
  private MemberInjector<BaseMvpLocalFragment>  superMemberInjector = new BaseMvpLocalFragment__MemberInjector();

  @Override
  public void inject(SettingsFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.onResumeNotifier = scope.getInstance(OnResumeNotifier.class);
  }
}
