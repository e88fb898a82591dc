/*
 * Fills the injected fields of a TeamThreadMessageFragment. The BaseMvpLocalFragment injector runs
 * first for the inherited fields, then mentionsHelper is taken from the same scope.
 */
package com.dorvario.teams.screens.content.thread.chat;

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment;
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment__MemberInjector;
import com.dorvario.teams.util.usermention.TeamChatUserMentionsHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamThreadMessageFragment__MemberInjector implements MemberInjector<TeamThreadMessageFragment> {
  private MemberInjector<BaseMvpLocalFragment> superMemberInjector = new BaseMvpLocalFragment__MemberInjector();

  @Override
  public void inject(TeamThreadMessageFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // The field is written directly, so mentionsHelper must not be private in the fragment.
    target.mentionsHelper = scope.getInstance(TeamChatUserMentionsHelper.class);
  }
}
