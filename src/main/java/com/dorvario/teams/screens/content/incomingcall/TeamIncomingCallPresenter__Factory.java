/*
 * Creates the incoming-call presenter when Toothpick asks for one. The call helper and the
 * push-notification settings store are taken from the given scope and handed to the constructor.
 * The inherited bottom-sheet presenter members are injected afterwards.
 */
package com.dorvario.teams.screens.content.incomingcall;

import com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettingsDataStore;
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter;
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter__MemberInjector;
import com.dorvario.mvp.util.IncomingCallHelper;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamIncomingCallPresenter__Factory implements Factory<TeamIncomingCallPresenter> {
  private MemberInjector<BaseMvpBottomSheetDialogPresenter> memberInjector = new BaseMvpBottomSheetDialogPresenter__MemberInjector();

  @Override public TeamIncomingCallPresenter createInstance(Scope scope) {
    // getTargetScope returns its argument, so every dependency is looked up in the caller's scope
    // and its parents, not in a narrower one.
    Scope targetScope = getTargetScope(scope);
    TeamIncomingCallPresenter teamIncomingCallPresenter = new TeamIncomingCallPresenter(targetScope.getInstance(IncomingCallHelper.class), targetScope.getInstance(PushNotificationSettingsDataStore.class));
    // Field injection runs only after construction, so the constructor itself cannot rely on the
    // inherited injected members.
    memberInjector.inject(teamIncomingCallPresenter, targetScope);
    return teamIncomingCallPresenter;
  }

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
