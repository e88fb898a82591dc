/*
 * Builds TeamChatUserMentionsHelper instances for Toothpick scopes. createInstance calls the
 * no-argument constructor and reads nothing from the scope. The remaining overrides report no
 * singleton, releasable or scope annotation, so each request gets a fresh, unscoped object.
 */
package com.dorvario.teams.util.usermention;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamChatUserMentionsHelper__Factory implements Factory<TeamChatUserMentionsHelper> {
  @Override
  public TeamChatUserMentionsHelper createInstance(Scope scope) {
    TeamChatUserMentionsHelper teamChatUserMentionsHelper = new TeamChatUserMentionsHelper();
    return teamChatUserMentionsHelper;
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
