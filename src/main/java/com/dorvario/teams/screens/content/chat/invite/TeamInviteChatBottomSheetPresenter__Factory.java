/*
 * Builds a new invite-to-chat bottom sheet presenter for a Toothpick scope. createInstance pulls
 * the dialog's init params and three use cases from the scope, passes them to the constructor,
 * then runs base bottom sheet presenter field injection on the new object. Every flag method
 * returns false and getTargetScope passes its scope through, so nothing is cached and each request
 * gets a fresh presenter.
 */
package com.dorvario.teams.screens.content.chat.invite;

import com.dorvario.domain.usecase.chat.team.request.chat.TeamGetChatByIdUseCase;
import com.dorvario.domain.usecase.chat.team.request.user.TeamInviteToChatUseCase;
import com.dorvario.domain.usecase.user.SearchUserByTextForInviteToGroupChatUseCase;
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter;
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class TeamInviteChatBottomSheetPresenter__Factory implements Factory<TeamInviteChatBottomSheetPresenter> {
  /**
   * Typed to the base presenter class, so it accepts this subclass instance and fills only the
   * members that the base injector covers.
   */
  private MemberInjector<BaseMvpBottomSheetDialogPresenter> memberInjector = new BaseMvpBottomSheetDialogPresenter__MemberInjector();

  @Override
  public TeamInviteChatBottomSheetPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TeamInviteChatBottomSheetDialog.InitParams initParams = targetScope.getInstance(TeamInviteChatBottomSheetDialog.InitParams.class);
    TeamGetChatByIdUseCase getChatByIdUseCase = targetScope.getInstance(TeamGetChatByIdUseCase.class);
    SearchUserByTextForInviteToGroupChatUseCase searchUserByTextForInviteToGroupChatUseCase = targetScope.getInstance(SearchUserByTextForInviteToGroupChatUseCase.class);
    TeamInviteToChatUseCase inviteToChatUseCase = targetScope.getInstance(TeamInviteToChatUseCase.class);
    TeamInviteChatBottomSheetPresenter teamInviteChatBottomSheetPresenter = new TeamInviteChatBottomSheetPresenter(initParams, getChatByIdUseCase, searchUserByTextForInviteToGroupChatUseCase, inviteToChatUseCase);
    // Field injection has to follow the constructor because it needs the built object. It uses the
    // same targetScope, so fields and constructor arguments come from one place.
    memberInjector.inject(teamInviteChatBottomSheetPresenter, targetScope);
    return teamInviteChatBottomSheetPresenter;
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
