/*
 * Creates ViewImagePresenter objects for Toothpick. The Android Context bound in the scope goes to
 * the constructor, then the BaseMvpPresenter member injector fills the inherited fields.
 */
package com.dorvario.teams.screens.content.view.image;

import android.content.Context;

import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ViewImagePresenter__Factory implements Factory<ViewImagePresenter> {
  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override
  public ViewImagePresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The presenter gets whatever Context the scope binds. The factory itself does not choose
    // between an application and an activity context.
    Context context = scope.getInstance(Context.class);
    ViewImagePresenter viewImagePresenter = new ViewImagePresenter(context);
    memberInjector.inject(viewImagePresenter, scope);
    return viewImagePresenter;
  }

  /**
   * No annotation flag is set, so each createInstance call returns a fresh presenter.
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
