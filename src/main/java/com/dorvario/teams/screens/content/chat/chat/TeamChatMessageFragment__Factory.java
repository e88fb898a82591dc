/*
 * Lets Toothpick create a TeamChatMessageFragment with its no-argument constructor, then fill its
 * fields through TeamChatMessageFragment__MemberInjector, which handles the base fragment fields
 * before the fragment's own. No constructor dependencies come from the scope here; every
 * dependency arrives by field injection.
 */
package com.dorvario.teams.screens.content.chat.chat;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamChatMessageFragment__Factory implements Factory<TeamChatMessageFragment> {
  private MemberInjector<TeamChatMessageFragment> memberInjector = new TeamChatMessageFragment__MemberInjector();

  @Override
  public TeamChatMessageFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TeamChatMessageFragment teamChatMessageFragment = new TeamChatMessageFragment();
    // The fragment's injected fields stay null until this call returns.
    memberInjector.inject(teamChatMessageFragment, targetScope);
    return teamChatMessageFragment;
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
