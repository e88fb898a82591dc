/*
 * Fills a TeamsChatListFragment's injected fields. The base local-fragment injector runs first,
 * then onResumeNotifier is taken from the scope, so inherited members are set before the subclass
 * field.
 */
package com.dorvario.teams.screens.content.main;

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment;
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment__MemberInjector;
import com.dorvario.mvp.notifire.OnResumeNotifier;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamsChatListFragment__MemberInjector implements MemberInjector<TeamsChatListFragment> {
  private MemberInjector<BaseMvpLocalFragment> superMemberInjector = new BaseMvpLocalFragment__MemberInjector();

  @Override public void inject(TeamsChatListFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.onResumeNotifier = scope.getInstance(OnResumeNotifier.class);
  }
}
