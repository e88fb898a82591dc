/*
 * Builds ViewVideoFragment objects for Toothpick. The fragment is created with its no-argument
 * constructor, then ViewVideoFragment__MemberInjector sets its injected fields from the scope,
 * including those of its base class.
 */
package com.dorvario.teams.screens.content.view.video;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ViewVideoFragment__Factory implements Factory<ViewVideoFragment> {
  private MemberInjector<ViewVideoFragment> memberInjector = new ViewVideoFragment__MemberInjector();

  @Override
  public ViewVideoFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ViewVideoFragment viewVideoFragment = new ViewVideoFragment();
    // Injection happens after construction, so the constructor cannot rely on any injected field.
    memberInjector.inject(viewVideoFragment, scope);
    return viewVideoFragment;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * The caller's scope is used as is.
   */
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
