/*
 * Produces the create-direct-chat bottom sheet presenter for Toothpick. Its only constructor
 * dependency is the workspace user search use case. createInstance resolves that use case from the
 * given scope and constructs the presenter. It then lets the base bottom sheet presenter injector
 * fill the base-class members from that same scope.
 */
package com.dorvario.teams.screens.content.createchat.direct;

import com.dorvario.domain.usecase.user.SearchUserByTextInWorkspaceUseCase;
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter;
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class TeamCreateDirectChatBottomSheetPresenter__Factory implements Factory<TeamCreateDirectChatBottomSheetPresenter> {
  private MemberInjector<BaseMvpBottomSheetDialogPresenter> memberInjector = new BaseMvpBottomSheetDialogPresenter__MemberInjector();

  @Override
  public TeamCreateDirectChatBottomSheetPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SearchUserByTextInWorkspaceUseCase searchUserByTextInWorkspaceUseCase = targetScope.getInstance(SearchUserByTextInWorkspaceUseCase.class);
    TeamCreateDirectChatBottomSheetPresenter teamCreateDirectChatBottomSheetPresenter = new TeamCreateDirectChatBottomSheetPresenter(searchUserByTextInWorkspaceUseCase);
    memberInjector.inject(teamCreateDirectChatBottomSheetPresenter, targetScope);
    // The presenter is returned only after injection completes. Because every annotation flag is
    // false, the next request builds another presenter instead of reusing this one.
    return teamCreateDirectChatBottomSheetPresenter;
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
