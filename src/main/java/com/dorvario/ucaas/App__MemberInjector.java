/*
 * Sets App's incoming-call and notification helper fields to whatever instances the given
 * Toothpick scope resolves for those classes, replacing any earlier values.
 */
package com.dorvario.ucaas;

import com.dorvario.mvp.util.IncomingCallHelper;
import com.dorvario.mvp.util.notification.NotificationHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class App__MemberInjector implements MemberInjector<App> {
  @Override
  public void inject(App target, Scope scope) {
    target.incomingCallHelper = scope.getInstance(IncomingCallHelper.class);
    target.notificationHelper = scope.getInstance(NotificationHelper.class);
  }
}
