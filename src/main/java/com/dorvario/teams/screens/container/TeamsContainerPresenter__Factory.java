/*
 * Lets Toothpick build a TeamsContainerPresenter. createInstance resolves a Context from the
 * requesting scope and passes it to the constructor. It then fills the fields declared for
 * BaseMvpPresenter through that class's member injector. All the annotation flags return false, so
 * the presenter is treated as unscoped.
 */
package com.dorvario.teams.screens.container;

import android.content.Context;

import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamsContainerPresenter__Factory implements Factory<TeamsContainerPresenter> {
  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override
  public TeamsContainerPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    TeamsContainerPresenter teamsContainerPresenter = new TeamsContainerPresenter(context);
    // Member injection runs only after the constructor returns, so the base-class fields it fills
    // are not yet set during construction.
    memberInjector.inject(teamsContainerPresenter, targetScope);
    return teamsContainerPresenter;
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
