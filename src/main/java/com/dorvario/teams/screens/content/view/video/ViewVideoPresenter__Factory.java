/*
 * Creates ViewVideoPresenter objects for Toothpick. A ShowBottomNavigationHandler from the scope
 * is passed to the constructor, then the BaseMvpPresenter member injector fills the inherited
 * fields.
 */
package com.dorvario.teams.screens.content.view.video;

import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;
import com.dorvario.navigation.screens.ShowBottomNavigationHandler;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ViewVideoPresenter__Factory implements Factory<ViewVideoPresenter> {
  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override
  public ViewVideoPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // If the scope cannot supply a ShowBottomNavigationHandler, getInstance fails before any
    // presenter is constructed.
    ShowBottomNavigationHandler showBottomNavigationHandler = scope.getInstance(ShowBottomNavigationHandler.class);
    ViewVideoPresenter viewVideoPresenter = new ViewVideoPresenter(showBottomNavigationHandler);
    // Inherited fields are set only after the constructor has run.
    memberInjector.inject(viewVideoPresenter, scope);
    return viewVideoPresenter;
  }

  /**
   * Every flag here returns false, so the presenter is not kept as a singleton and each call
   * builds a new one.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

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
}
