/*
 * Creates a SettingsEditProfilePresenter for Toothpick by constructor injection. createInstance
 * asks the scope for six dependencies: a Context, the profile data store, the use cases that
 * update the profile, update the avatar and remove the avatar, and the file-provider listener. It
 * passes them to the constructor and then runs the BaseMvpPresenter member injector on the result,
 * so inherited fields are filled as well. getTargetScope returns its argument, so every lookup
 * uses the caller's scope, and all annotation flags are false.
 */
package com.dorvario.settings.screens.content.editprofile;

import android.content.Context;

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore;
import com.dorvario.data.util.file.FileProviderUtilListener;
import com.dorvario.domain.usecase.user.rest.RemoveUserAvatarUseCase;
import com.dorvario.domain.usecase.user.rest.UpdateUserAvatarUseCase;
import com.dorvario.domain.usecase.user.rest.UpdateUserProfileUseCase;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SettingsEditProfilePresenter__Factory implements Factory<SettingsEditProfilePresenter> {
  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override
  public SettingsEditProfilePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    MyProfileDataStore myProfileDataStore = targetScope.getInstance(MyProfileDataStore.class);
    UpdateUserProfileUseCase updateUserProfileUseCase = targetScope.getInstance(UpdateUserProfileUseCase.class);
    UpdateUserAvatarUseCase updateUserAvatarUseCase = targetScope.getInstance(UpdateUserAvatarUseCase.class);
    RemoveUserAvatarUseCase removeUserAvatarUseCase = targetScope.getInstance(RemoveUserAvatarUseCase.class);
    FileProviderUtilListener fileProviderUtilListener = targetScope.getInstance(FileProviderUtilListener.class);
    // Arguments are matched by position, so any change to the constructor's parameter list needs
    // the same change here.
    SettingsEditProfilePresenter settingsEditProfilePresenter = new SettingsEditProfilePresenter(context, myProfileDataStore, updateUserProfileUseCase, updateUserAvatarUseCase, removeUserAvatarUseCase, fileProviderUtilListener);
    // Member injection happens only after the constructor returns, so inherited injected fields
    // are unset during construction.
    memberInjector.inject(settingsEditProfilePresenter, targetScope);
    return settingsEditProfilePresenter;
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
