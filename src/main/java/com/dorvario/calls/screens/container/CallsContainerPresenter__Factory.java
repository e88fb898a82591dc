/*
 * Creates CallsContainerPresenter instances for Toothpick in two steps: the no-argument
 * constructor, then injection of the fields declared in BaseMvpPresenter from the same scope. No
 * field declared in the subclass itself is filled here. Each call returns a new presenter.
 */
package com.dorvario.calls.screens.container;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CallsContainerPresenter__Factory implements Factory<com.dorvario.calls.screens.container.CallsContainerPresenter> {
  /**
   * Injector typed to the base presenter; it accepts the subclass instance through inheritance and
   * is reused for every presenter this factory builds.
   */
  private MemberInjector<com.dorvario.mvp.base.fragment.BaseMvpPresenter> memberInjector = new com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector();

  @Override
  public com.dorvario.calls.screens.container.CallsContainerPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dorvario.calls.screens.container.CallsContainerPresenter component = new com.dorvario.calls.screens.container.CallsContainerPresenter();
    // Runs only after the constructor returns, so the presenter's constructor cannot read any of
    // the injected base fields.
    memberInjector.inject(component, targetScope);
    return component;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
