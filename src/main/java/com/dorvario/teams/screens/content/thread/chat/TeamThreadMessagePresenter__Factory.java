/*
 * Creates TeamThreadMessagePresenter objects for Toothpick in two steps. The constructor receives
 * a TeamThreadBaseHelper resolved from the scope, then the BaseMvpPresenter member injector fills
 * the fields the presenter inherits.
 */
package com.dorvario.teams.screens.content.thread.chat;

import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;
import com.dorvario.teams.util.thread.helper.TeamThreadBaseHelper;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamThreadMessagePresenter__Factory implements Factory<TeamThreadMessagePresenter> {
  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override
  public TeamThreadMessagePresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    TeamThreadBaseHelper teamThreadBaseHelper = scope.getInstance(TeamThreadBaseHelper.class);
    TeamThreadMessagePresenter teamThreadMessagePresenter = new TeamThreadMessagePresenter(teamThreadBaseHelper);
    // Inherited fields are set only after the constructor returns, so code in the constructor sees
    // them unset.
    memberInjector.inject(teamThreadMessagePresenter, scope);
    return teamThreadMessagePresenter;
  }

  /**
   * All six flags return false, so the presenter has no scope, singleton or releasable marking and
   * createInstance makes a new object on each call.
   */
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
