/*
 * Builds NotificationRepository for Toothpick from a NotificationApi and a
 * PushNotificationSettingsDataStore, both taken from the requesting scope, returning a new
 * repository each call.
 */
package com.dorvario.data.repository.other;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class NotificationRepository__Factory implements Factory<NotificationRepository> {
  @Override
  public NotificationRepository createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.dorvario.data.network.rest.api.NotificationApi notificationApi = scope.getInstance(com.dorvario.data.network.rest.api.NotificationApi.class);
    // The same data store type is also injected into AuthRepository and SettingsRepository;
    // whether all three share one store depends on the scope's binding.
    com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettingsDataStore pushNotifSettingsDataStore = scope.getInstance(com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettingsDataStore.class);
    NotificationRepository notificationRepository = new NotificationRepository(notificationApi, pushNotifSettingsDataStore);
    return notificationRepository;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag is false, so nothing in this factory asks Toothpick to reuse the result.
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
