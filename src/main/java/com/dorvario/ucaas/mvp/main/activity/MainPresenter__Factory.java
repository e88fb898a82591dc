/*
 * Builds MainPresenter through constructor injection. createInstance resolves a
 * MainPresenterCoroutineScope and a GlobalRouter from the target scope and passes them to the
 * constructor in that order. No member injector runs afterward, and every annotation flag is
 * false, so each call resolves both dependencies again and returns a new presenter.
 */
package com.dorvario.ucaas.mvp.main.activity;

import com.dorvario.domain.di.MainPresenterCoroutineScope;
import com.dorvario.navigation.custom.router.GlobalRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class MainPresenter__Factory implements Factory<MainPresenter> {
  @Override
  public MainPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MainPresenterCoroutineScope mainPresenterCoroutineScope = targetScope.getInstance(MainPresenterCoroutineScope.class);
    GlobalRouter globalRouter = targetScope.getInstance(GlobalRouter.class);
    MainPresenter mainPresenter = new MainPresenter(mainPresenterCoroutineScope, globalRouter);
    return mainPresenter;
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
