/*
 * Creates the invite-to-group-stream bottom sheet presenter when a Toothpick scope asks for it.
 * createInstance resolves an Android Context, the dialog's init params and four chat and stream
 * use cases in a fixed sequence and passes them by position to the constructor. It then applies
 * base bottom sheet presenter field injection with the same scope. Every annotation flag is false
 * and getTargetScope returns its argument, so the scope keeps no copy and each call builds a new
 * presenter.
 */
package com.dorvario.teams.screens.content.chat.stream.invite;

import android.content.Context;

import com.dorvario.domain.usecase.chat.team.request.user.TeamGetChatMemberListUseCase;
import com.dorvario.domain.usecase.stream.request.invite.TeamInviteToStreamUseCase;
import com.dorvario.domain.usecase.stream.request.invite.TeamSearchMembersForInviteToStreamUseCase;
import com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnStreamMemberListParamsUseCase;
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter;
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class TeamInviteToGroupStreamBottomSheetPresenter__Factory implements Factory<TeamInviteToGroupStreamBottomSheetPresenter> {
  private MemberInjector<BaseMvpBottomSheetDialogPresenter> memberInjector = new BaseMvpBottomSheetDialogPresenter__MemberInjector();

  @Override
  public TeamInviteToGroupStreamBottomSheetPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If any lookup below throws, the exception leaves createInstance before the constructor runs,
    // so no presenter is built or injected.
    Context context = targetScope.getInstance(Context.class);
    TeamInviteToGroupStreamBottomSheetDialog.InitParams initParams = targetScope.getInstance(TeamInviteToGroupStreamBottomSheetDialog.InitParams.class);
    TeamGetChatMemberListUseCase teamGetChatMemberListUseCase = targetScope.getInstance(TeamGetChatMemberListUseCase.class);
    TeamSearchMembersForInviteToStreamUseCase teamSearchMembersForInviteToStreamUseCase = targetScope.getInstance(TeamSearchMembersForInviteToStreamUseCase.class);
    TeamSubscribeOnStreamMemberListParamsUseCase teamSubscribeOnStreamMemberListParamsUseCase = targetScope.getInstance(TeamSubscribeOnStreamMemberListParamsUseCase.class);
    TeamInviteToStreamUseCase teamInviteToStreamUseCase = targetScope.getInstance(TeamInviteToStreamUseCase.class);
    // Arguments are positional, so their order here must track the constructor's parameter list,
    // with Context first and the init params after it.
    TeamInviteToGroupStreamBottomSheetPresenter teamInviteToGroupStreamBottomSheetPresenter = new TeamInviteToGroupStreamBottomSheetPresenter(context, initParams, teamGetChatMemberListUseCase, teamSearchMembersForInviteToStreamUseCase, teamSubscribeOnStreamMemberListParamsUseCase, teamInviteToStreamUseCase);
    memberInjector.inject(teamInviteToGroupStreamBottomSheetPresenter, targetScope);
    return teamInviteToGroupStreamBottomSheetPresenter;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * Returning the incoming scope means lookups start where the presenter was requested rather than
   * at an annotated scope, which matches hasScopeAnnotation returning false.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
