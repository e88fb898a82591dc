/*
 * Fills MainActivity's navigator holder, back, keyboard and start/stop notifier fields from the
 * given Toothpick scope. Each is looked up by class alone except the navigator holder.
 */
package com.dorvario.ucaas.mvp.main.activity;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.dorvario.mvp.notifire.GlobalBackNotifier;
import com.dorvario.mvp.notifire.GlobalOnStartNotifier;
import com.dorvario.mvp.notifire.GlobalOnStopNotifier;
import com.dorvario.mvp.util.keyboard.KeyboardHandlerListener;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainActivity__MemberInjector implements MemberInjector<MainActivity> {
  @Override
  public void inject(MainActivity target, Scope scope) {
    // Looked up by the name "mainActivityCicerone" rather than by class alone, so it resolves the
    // binding registered under that name, which differs from the name the starting container
    // fragment asks for.
    target.navigatorHolder = scope.getInstance(NavigatorHolder.class, "mainActivityCicerone");
    target.globalBackNotifier = scope.getInstance(GlobalBackNotifier.class);
    target.keyboardHandlerListener = scope.getInstance(KeyboardHandlerListener.class);
    target.globalOnStartNotifier = scope.getInstance(GlobalOnStartNotifier.class);
    target.globalOnStopNotifier = scope.getInstance(GlobalOnStopNotifier.class);
  }
}
