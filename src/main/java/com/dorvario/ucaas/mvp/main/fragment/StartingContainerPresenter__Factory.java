/*
 * Builds StartingContainerPresenter by constructor injection. createInstance asks the target scope
 * for a GlobalRouter, a CustomRouter, a RefreshTokenDataStore and a
 * StartingContainerNavigationCall, then passes all four to the constructor in that order.
 * getTargetScope returns the incoming scope, and every annotation flag is false, so each call
 * performs four fresh lookups and returns a new presenter.
 */
package com.dorvario.ucaas.mvp.main.fragment;

import com.dorvario.data.datastore.data.token.RefreshTokenDataStore;
import com.dorvario.navigation.custom.router.CustomRouter;
import com.dorvario.navigation.custom.router.GlobalRouter;
import com.dorvario.ucaas.navigation.call.StartingContainerNavigationCall;

import toothpick.Factory;
import toothpick.Scope;

public final class StartingContainerPresenter__Factory implements Factory<StartingContainerPresenter> {
  @Override
  public StartingContainerPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GlobalRouter globalRouter = targetScope.getInstance(GlobalRouter.class);
    CustomRouter customRouter = targetScope.getInstance(CustomRouter.class);
    RefreshTokenDataStore refreshTokenDataStore = targetScope.getInstance(RefreshTokenDataStore.class);
    StartingContainerNavigationCall startingContainerNavigationCall = targetScope.getInstance(StartingContainerNavigationCall.class);
    // Argument order must match the constructor's parameter order; if the constructor changes,
    // this call and the lookups above must change with it.
    StartingContainerPresenter startingContainerPresenter = new StartingContainerPresenter(globalRouter, customRouter, refreshTokenDataStore, startingContainerNavigationCall);
    return startingContainerPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
}
