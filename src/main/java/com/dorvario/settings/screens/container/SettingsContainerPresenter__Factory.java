/*
 * Creates a SettingsContainerPresenter for Toothpick with its no-argument constructor, then
 * injects the fields declared on BaseMvpPresenter from the scope given. No constructor
 * dependencies are resolved. Because every annotation flag is false, the factory binds the result
 * to no singleton or scope.
 */
package com.dorvario.settings.screens.container;

import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SettingsContainerPresenter__Factory implements Factory<SettingsContainerPresenter> {
  /**
   * This injector is shared across calls and handles only the base-class fields.
   */
  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public SettingsContainerPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SettingsContainerPresenter settingsContainerPresenter = new SettingsContainerPresenter();
    // The base-class field is filled only here, after the constructor has returned, so the
    // constructor cannot see the injected value.
    memberInjector.inject(settingsContainerPresenter, targetScope);
    return settingsContainerPresenter;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * The caller's scope is returned unchanged, so base-class injection uses the scope the request
   * came from.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
