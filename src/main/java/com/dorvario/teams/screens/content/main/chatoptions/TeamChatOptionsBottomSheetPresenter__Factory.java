/*
 * Creates the chat-options bottom-sheet presenter. The dialog's InitParams and the hide-from-chat
 * use case are fetched from the given scope and passed to the constructor. The inherited
 * bottom-sheet presenter members are injected after that.
 */
package com.dorvario.teams.screens.content.main.chatoptions;

import com.dorvario.domain.usecase.chat.team.request.user.TeamHideFromChatUseCase;
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter;
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamChatOptionsBottomSheetPresenter__Factory implements Factory<TeamChatOptionsBottomSheetPresenter> {
  private MemberInjector<BaseMvpBottomSheetDialogPresenter> memberInjector = new BaseMvpBottomSheetDialogPresenter__MemberInjector();

  @Override public TeamChatOptionsBottomSheetPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // InitParams is resolved from the scope like any service, so which parameters the presenter
    // works with depends on the scope passed to createInstance.
    TeamChatOptionsBottomSheetPresenter teamChatOptionsBottomSheetPresenter = new TeamChatOptionsBottomSheetPresenter(targetScope.getInstance(TeamChatOptionsBottomSheetDialog.InitParams.class), targetScope.getInstance(TeamHideFromChatUseCase.class));
    memberInjector.inject(teamChatOptionsBottomSheetPresenter, targetScope);
    return teamChatOptionsBottomSheetPresenter;
  }

  /**
   * Returning the argument unchanged means no other scope is substituted for the lookups above.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
