/*
 * Builds TeamThreadMessageFragment objects for Toothpick. createInstance calls the no-argument
 * constructor, then hands the new fragment to TeamThreadMessageFragment__MemberInjector, which
 * fills its injected fields from the given scope.
 */
package com.dorvario.teams.screens.content.thread.chat;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamThreadMessageFragment__Factory implements Factory<TeamThreadMessageFragment> {
  /**
   * One injector serves this factory and is reused for every fragment it creates. It covers the
   * fragment's own fields and those of its base class.
   */
  private MemberInjector<TeamThreadMessageFragment> memberInjector = new TeamThreadMessageFragment__MemberInjector();

  @Override
  public TeamThreadMessageFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    TeamThreadMessageFragment teamThreadMessageFragment = new TeamThreadMessageFragment();
    // Fields are filled only after construction, so the fragment's constructor cannot use any
    // injected value.
    memberInjector.inject(teamThreadMessageFragment, scope);
    return teamThreadMessageFragment;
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
