/*
 * Lets Toothpick build a TeamCannotOpenFilePresenter. It resolves a KeyboardHandlerListener from
 * the requesting scope and hands it to the constructor, then injects the fields declared for
 * BaseMvpPresenter on the new object. Every annotation flag is false, so Toothpick keeps no shared
 * instance for this type.
 */
package com.dorvario.teams.screens.content.chat.cannotopenfile;

import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;
import com.dorvario.mvp.util.keyboard.KeyboardHandlerListener;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamCannotOpenFilePresenter__Factory implements Factory<TeamCannotOpenFilePresenter> {
  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override
  public TeamCannotOpenFilePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // KeyboardHandlerListener must be resolvable from this scope or a parent. If Toothpick finds
    // no binding or factory for it, getInstance fails and no presenter is built.
    KeyboardHandlerListener keyboardHandlerListener = targetScope.getInstance(KeyboardHandlerListener.class);
    TeamCannotOpenFilePresenter teamCannotOpenFilePresenter = new TeamCannotOpenFilePresenter(keyboardHandlerListener);
    memberInjector.inject(teamCannotOpenFilePresenter, targetScope);
    return teamCannotOpenFilePresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
