/*
 * Creates SettingsRepository for Toothpick from SettingsApi, which makes the GET, PUT and DELETE
 * settings calls, and the push-notification settings data store, both resolved in the requesting
 * scope.
 */
package com.dorvario.data.repository.other;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class SettingsRepository__Factory implements Factory<SettingsRepository> {
  @Override
  public SettingsRepository createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.dorvario.data.network.rest.api.SettingsApi settingsApi = scope.getInstance(com.dorvario.data.network.rest.api.SettingsApi.class);
    // Resolved after the API to match constructor order; the same store type also feeds
    // NotificationRepository and AuthRepository.
    com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettingsDataStore notifSettingsDataStore = scope.getInstance(com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettingsDataStore.class);
    SettingsRepository settingsRepository = new SettingsRepository(settingsApi, notifSettingsDataStore);
    return settingsRepository;
  }

  /**
   * The incoming scope is kept, as the class carries no scope annotation.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
