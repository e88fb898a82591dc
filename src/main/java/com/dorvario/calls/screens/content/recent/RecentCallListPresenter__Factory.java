/*
 * Builds RecentCallListPresenter instances for the Toothpick dependency-injection framework.
 * createInstance calls the no-argument constructor, then runs the BaseMvpPresenter member injector
 * against the target scope so that fields declared in the base class are filled. The target scope
 * is always the scope passed in, and every annotation query answers false.
 */
package com.dorvario.calls.screens.content.recent;

import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RecentCallListPresenter__Factory implements Factory<RecentCallListPresenter> {
  /**
   * Injects only members declared on BaseMvpPresenter, so it accepts a RecentCallListPresenter
   * only because the presenter is a subtype of that class.
   */
  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override
  public RecentCallListPresenter createInstance(Scope scope) {
    Scope targetScope = this.getTargetScope(scope);
    RecentCallListPresenter recentCallListPresenter = new RecentCallListPresenter();
    // Injection runs after construction, so the constructor must not rely on injected fields,
    // which are set only before the instance is returned.
    memberInjector.inject(recentCallListPresenter, targetScope);
    return recentCallListPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
