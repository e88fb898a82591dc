/*
 * Builds a LoginPresenter for Toothpick by resolving a Context, a LoginUseCase and a
 * LoginNavigationCallListener from the requesting scope. It passes them to the constructor in that
 * order and then injects the BaseMvpPresenter fields. All three bindings must be reachable from
 * that scope, because the first missing one makes Toothpick throw and no presenter is created.
 */
package com.dorvario.login.mvp.screens.login;

import android.content.Context;

import com.dorvario.domain.usecase.auth.LoginUseCase;
import com.dorvario.login.navigation.call.LoginNavigationCallListener;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LoginPresenter__Factory implements Factory<LoginPresenter> {
  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override
  public LoginPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    LoginUseCase loginUseCase = targetScope.getInstance(LoginUseCase.class);
    // Looked up by interface type, so the scope's binding decides which implementation the
    // presenter gets.
    LoginNavigationCallListener loginNavigationCallListener = targetScope.getInstance(LoginNavigationCallListener.class);
    LoginPresenter loginPresenter = new LoginPresenter(context, loginUseCase, loginNavigationCallListener);
    // Field injection comes last, after all constructor dependencies have been resolved.
    memberInjector.inject(loginPresenter, targetScope);
    return loginPresenter;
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
