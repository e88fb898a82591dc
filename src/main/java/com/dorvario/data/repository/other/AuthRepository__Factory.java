/*
 * Assembles AuthRepository for Toothpick from six scope lookups: the auth API, TokenHandler, the
 * profile and push-notification data stores, the main presenter coroutine scope and
 * NotificationRepository, each fetched in constructor order before the new repository is returned.
 */
package com.dorvario.data.repository.other;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class AuthRepository__Factory implements Factory<AuthRepository> {
  @Override
  public AuthRepository createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.dorvario.data.network.rest.api.AuthApi authApi = scope.getInstance(com.dorvario.data.network.rest.api.AuthApi.class);
    com.dorvario.data.network.rest.TokenHandler tokenHandler = scope.getInstance(com.dorvario.data.network.rest.TokenHandler.class);
    com.dorvario.data.datastore.data.myprofile.MyProfileDataStore myProfileDataStore = scope.getInstance(com.dorvario.data.datastore.data.myprofile.MyProfileDataStore.class);
    com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettingsDataStore pushNotifDataStore = scope.getInstance(com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettingsDataStore.class);
    // The coroutine scope comes from the DI scope like any other dependency, so the repository
    // gets whatever instance that scope binds.
    com.dorvario.domain.di.MainPresenterCoroutineScope mainPresenterCoroutineScope = scope.getInstance(com.dorvario.domain.di.MainPresenterCoroutineScope.class);
    // NotificationRepository is itself built from NotificationApi and the same
    // PushNotificationSettingsDataStore type fetched above, so resolving it pulls a second chain
    // of lookups from this scope.
    com.dorvario.data.repository.other.NotificationRepository notificationRepository = scope.getInstance(com.dorvario.data.repository.other.NotificationRepository.class);
    AuthRepository authRepository = new AuthRepository(authApi, tokenHandler, myProfileDataStore, pushNotifDataStore, mainPresenterCoroutineScope, notificationRepository);
    return authRepository;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag is false, so this factory asks Toothpick for no reuse of the repository it returns.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
}
