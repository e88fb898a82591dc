/*
 * Builds a BottomNavigationPresenter for Toothpick by resolving a KeyboardHandlerListener and a
 * BottomNavigationNotifier from the requesting scope. It passes them to the constructor and then
 * injects the BaseMvpPresenter fields. Every annotation flag is false, so each request constructs
 * a new presenter, while whether the two dependencies are shared depends on how the scope binds
 * them.
 */
package com.dorvario.main.screens.bottomnavigation;

import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;
import com.dorvario.mvp.util.keyboard.KeyboardHandlerListener;
import com.dorvario.navigation.notifier.BottomNavigationNotifier;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BottomNavigationPresenter__Factory implements Factory<BottomNavigationPresenter> {
  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override
  public BottomNavigationPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both lookups are by type, and a scope without these bindings makes Toothpick fail before the
    // presenter exists.
    KeyboardHandlerListener keyboardHandlerListener = targetScope.getInstance(KeyboardHandlerListener.class);
    BottomNavigationNotifier bottomNavigationNotifier = targetScope.getInstance(BottomNavigationNotifier.class);
    BottomNavigationPresenter bottomNavigationPresenter = new BottomNavigationPresenter(keyboardHandlerListener, bottomNavigationNotifier);
    memberInjector.inject(bottomNavigationPresenter, targetScope);
    return bottomNavigationPresenter;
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
