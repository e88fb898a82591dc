/*
 * Fills a TeamChatMessageFragment's injected fields from a Toothpick scope. It first fills the
 * fields declared for BaseMvpLocalFragment through that class's own injector, then sets the
 * fragment's notifier and mentions helper.
 */
package com.dorvario.teams.screens.content.chat.chat;

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment;
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment__MemberInjector;
import com.dorvario.teams.notifire.OnCloseTeamChatNotifier;
import com.dorvario.teams.util.usermention.TeamChatUserMentionsHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamChatMessageFragment__MemberInjector implements MemberInjector<TeamChatMessageFragment> {
  private MemberInjector<BaseMvpLocalFragment> superMemberInjector = new BaseMvpLocalFragment__MemberInjector();

  @Override
  public void inject(TeamChatMessageFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // These fields are assigned directly, so they cannot be private; the injector relies on
    // sharing the fragment's package.
    target.onCloseTeamChatNotifier = scope.getInstance(OnCloseTeamChatNotifier.class);
    target.mentionsHelper = scope.getInstance(TeamChatUserMentionsHelper.class);
  }
}
