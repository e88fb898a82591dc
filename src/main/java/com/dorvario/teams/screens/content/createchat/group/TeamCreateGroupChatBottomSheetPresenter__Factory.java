/*
 * Builds a group-chat bottom-sheet presenter for the Toothpick injector. createInstance takes the
 * user-search use case and the profile data store from the scope and passes them to the
 * constructor. It then has the base-presenter injector fill the inherited members before returning
 * the object.
 */
package com.dorvario.teams.screens.content.createchat.group;

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore;
import com.dorvario.domain.usecase.user.SearchUserByTextInWorkspaceWithoutMeUseCase;
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter;
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamCreateGroupChatBottomSheetPresenter__Factory implements Factory<TeamCreateGroupChatBottomSheetPresenter> {
  /**
   * Typed on the base bottom-sheet presenter, so it only fills members that class declares for
   * injection; the presenter's own dependencies arrive through the constructor instead.
   */
  private MemberInjector<BaseMvpBottomSheetDialogPresenter> memberInjector = new BaseMvpBottomSheetDialogPresenter__MemberInjector();

  @Override public TeamCreateGroupChatBottomSheetPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TeamCreateGroupChatBottomSheetPresenter teamCreateGroupChatBottomSheetPresenter = new TeamCreateGroupChatBottomSheetPresenter(targetScope.getInstance(SearchUserByTextInWorkspaceWithoutMeUseCase.class), targetScope.getInstance(MyProfileDataStore.class));
    memberInjector.inject(teamCreateGroupChatBottomSheetPresenter, targetScope);
    return teamCreateGroupChatBottomSheetPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every annotation flag false, Toothpick treats the presenter as unscoped and calls
   * createInstance for each request rather than reusing one instance.
   */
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
