/*
 * Creates a LoginContainerPresenter for Toothpick with its no-argument constructor, then sets the
 * fields it inherits from BaseMvpPresenter using bindings from the scope passed in.
 */
package com.dorvario.login.mvp.screens.container;

import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LoginContainerPresenter__Factory implements Factory<LoginContainerPresenter> {
  /**
   * Injects only members declared on BaseMvpPresenter, using the same scope the presenter was
   * requested from.
   */
  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override
  public LoginContainerPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // No scope or singleton flag is set, so Toothpick calls this for every request and each caller
    // gets a separate presenter.
    LoginContainerPresenter loginContainerPresenter = new LoginContainerPresenter();
    memberInjector.inject(loginContainerPresenter, targetScope);
    return loginContainerPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
