/*
 * Populates StartingContainerFragment's navigator holder, both back notifiers and local router
 * from the given scope.
 */
package com.dorvario.ucaas.mvp.main.fragment;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.dorvario.mvp.notifire.GlobalBackNotifier;
import com.dorvario.mvp.notifire.MiddleBackNotifier;
import com.dorvario.navigation.custom.router.CustomRouter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StartingContainerFragment__MemberInjector implements MemberInjector<StartingContainerFragment> {
  @Override
  public void inject(StartingContainerFragment target, Scope scope) {
    // Resolved under the name "startingContainerFragmentCicerone", not the one MainActivity uses,
    // so the fragment receives the holder bound to its own name.
    target.navigatorHolder = scope.getInstance(NavigatorHolder.class, "startingContainerFragmentCicerone");
    target.globalBackNotifier = scope.getInstance(GlobalBackNotifier.class);
    target.middleBackNotifier = scope.getInstance(MiddleBackNotifier.class);
    target.localRouter = scope.getInstance(CustomRouter.class);
  }
}
