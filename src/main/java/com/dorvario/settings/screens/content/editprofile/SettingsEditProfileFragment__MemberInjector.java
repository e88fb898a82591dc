/*
 * Fills a SettingsEditProfileFragment's fields from a Toothpick scope in two steps: the
 * BaseMvpLocalFragment injector sets the inherited fields first, then onResumeNotifier is taken
 * from the same scope.
 */
package com.dorvario.settings.screens.content.editprofile;

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment;
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment__MemberInjector;
import com.dorvario.mvp.notifire.OnResumeNotifier;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SettingsEditProfileFragment__MemberInjector implements MemberInjector<SettingsEditProfileFragment> {
  private MemberInjector<BaseMvpLocalFragment>  superMemberInjector = new BaseMvpLocalFragment__MemberInjector();

  @Override
  public void inject(SettingsEditProfileFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.onResumeNotifier = scope.getInstance(OnResumeNotifier.class);
  }
}
