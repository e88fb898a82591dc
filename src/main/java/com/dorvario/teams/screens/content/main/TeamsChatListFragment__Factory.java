/*
 * Supplies TeamsChatListFragment instances to Toothpick by calling the no-argument constructor and
 * then letting the fragment's member injector fill its fields from the same scope.
 */
package com.dorvario.teams.screens.content.main;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamsChatListFragment__Factory implements Factory<TeamsChatListFragment> {
  private MemberInjector<TeamsChatListFragment> memberInjector = new TeamsChatListFragment__MemberInjector();

  @Override public TeamsChatListFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TeamsChatListFragment teamsChatListFragment = new TeamsChatListFragment();
    // All of the fragment's dependencies come through this step; without it the base-fragment
    // members and onResumeNotifier would stay unset.
    memberInjector.inject(teamsChatListFragment, targetScope);
    return teamsChatListFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
