/*
 * Sets OnesignalNotificationServiceExtension's profile store, incoming-call helper, notification
 * helper and push notification settings store from the given scope, each looked up by class alone.
 */
package com.dorvario.ucaas.service;

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore;
import com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettingsDataStore;
import com.dorvario.mvp.util.IncomingCallHelper;
import com.dorvario.mvp.util.notification.NotificationHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnesignalNotificationServiceExtension__MemberInjector implements MemberInjector<OnesignalNotificationServiceExtension> {
  @Override
  public void inject(OnesignalNotificationServiceExtension target, Scope scope) {
    target.myProfileDataStore = scope.getInstance(MyProfileDataStore.class);
    target.incomingCallHelper = scope.getInstance(IncomingCallHelper.class);
    target.notificationHelper = scope.getInstance(NotificationHelper.class);
    // The field is named settingsDataStore but receives the PushNotificationSettingsDataStore
    // binding.
    target.settingsDataStore = scope.getInstance(PushNotificationSettingsDataStore.class);
  }
}
