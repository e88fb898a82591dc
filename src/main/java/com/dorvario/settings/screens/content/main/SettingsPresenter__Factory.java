/*
 * Creates a SettingsPresenter for Toothpick by constructor injection. createInstance pulls nine
 * dependencies from the scope: the auth-profile and logout use cases, the profile and
 * push-notification settings data stores, the settings navigation listener, the use cases that
 * send and remove the notification token, and those that read and update settings. It passes them
 * to the constructor, then runs the BaseMvpPresenter member injector on the presenter.
 * getTargetScope returns the given scope unchanged, and every annotation query returns false, so
 * no scoping or singleton caching is declared here.
 */
package com.dorvario.settings.screens.content.main;

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore;
import com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettingsDataStore;
import com.dorvario.domain.usecase.auth.GetMyAuthProfileUseCase;
import com.dorvario.domain.usecase.auth.LogoutUseCase;
import com.dorvario.domain.usecase.notification.RemoveNotificationTokenUseCase;
import com.dorvario.domain.usecase.notification.SendNotificationTokenUseCase;
import com.dorvario.domain.usecase.settings.GetSettingsUseCase;
import com.dorvario.domain.usecase.settings.UpdateSettingsUseCase;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;
import com.dorvario.settings.navigation.call.SettingsNavigationCallListener;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SettingsPresenter__Factory implements Factory<SettingsPresenter> {
  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override
  public SettingsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Dependencies are fetched from targetScope, here the caller's scope, in the same order the
    // constructor takes them.
    GetMyAuthProfileUseCase getMyAuthProfileUseCase = targetScope.getInstance(GetMyAuthProfileUseCase.class);
    MyProfileDataStore myProfileDataStore = targetScope.getInstance(MyProfileDataStore.class);
    SettingsNavigationCallListener settingsNavigationCallListener = targetScope.getInstance(SettingsNavigationCallListener.class);
    LogoutUseCase logoutUseCase = targetScope.getInstance(LogoutUseCase.class);
    SendNotificationTokenUseCase sendNotificationTokenUseCase = targetScope.getInstance(SendNotificationTokenUseCase.class);
    RemoveNotificationTokenUseCase removeNotificationTokenUseCase = targetScope.getInstance(RemoveNotificationTokenUseCase.class);
    PushNotificationSettingsDataStore pushNotificationSettingsDataStore = targetScope.getInstance(PushNotificationSettingsDataStore.class);
    GetSettingsUseCase getSettingsUseCase = targetScope.getInstance(GetSettingsUseCase.class);
    UpdateSettingsUseCase updateSettingsUseCase = targetScope.getInstance(UpdateSettingsUseCase.class);
    // Arguments are positional, so a change to the constructor's parameters needs the same change
    // in this call.
    SettingsPresenter settingsPresenter = new SettingsPresenter(getMyAuthProfileUseCase, myProfileDataStore, settingsNavigationCallListener, logoutUseCase, sendNotificationTokenUseCase, removeNotificationTokenUseCase, pushNotificationSettingsDataStore, getSettingsUseCase, updateSettingsUseCase);
    // Inherited fields are injected only after construction, so they are unset while the
    // constructor runs.
    memberInjector.inject(settingsPresenter, targetScope);
    return settingsPresenter;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
