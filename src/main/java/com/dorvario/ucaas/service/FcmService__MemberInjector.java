/*
 * Assigns FcmService's notification helper, profile data store and Moshi helper fields by class
 * lookup in the given scope, in that order, replacing any values already set.
 */
package com.dorvario.ucaas.service;

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore;
import com.dorvario.data.util.moshi.MoshiHelper;
import com.dorvario.mvp.util.notification.NotificationHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FcmService__MemberInjector implements MemberInjector<FcmService> {
  @Override
  public void inject(FcmService target, Scope scope) {
    target.notificationHelper = scope.getInstance(NotificationHelper.class);
    target.myProfileDataStore = scope.getInstance(MyProfileDataStore.class);
    target.moshiHelper = scope.getInstance(MoshiHelper.class);
  }
}
