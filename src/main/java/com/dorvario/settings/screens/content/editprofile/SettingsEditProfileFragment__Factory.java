/*
 * Builds a SettingsEditProfileFragment for Toothpick: createInstance calls the no-argument
 * constructor, then hands the fragment to SettingsEditProfileFragment__MemberInjector, which fills
 * its fields from the scope given by getTargetScope, here the caller's own scope. Every annotation
 * query returns false, so this factory declares no scope, singleton or releasable binding.
 */
package com.dorvario.settings.screens.content.editprofile;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SettingsEditProfileFragment__Factory implements Factory<SettingsEditProfileFragment> {
  private MemberInjector<SettingsEditProfileFragment> memberInjector = new SettingsEditProfileFragment__MemberInjector();

  @Override
  public SettingsEditProfileFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SettingsEditProfileFragment settingsEditProfileFragment = new SettingsEditProfileFragment();
    // Fields are injected only after construction, so they are still unset while the constructor
    // runs.
    memberInjector.inject(settingsEditProfileFragment, targetScope);
    return settingsEditProfileFragment;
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
}
