/*
 * Builds an OnCloseTeamChatNotifier for Toothpick with its no-argument constructor and pulls
 * nothing from the scope. All five annotation flags return false, so Toothpick treats the type as
 * unscoped and ties no instance to a scope.
 */
package com.dorvario.teams.notifire;

import toothpick.Factory;
import toothpick.Scope;

public final class OnCloseTeamChatNotifier__Factory implements Factory<OnCloseTeamChatNotifier> {
  @Override
  public OnCloseTeamChatNotifier createInstance(Scope scope) {
    return new OnCloseTeamChatNotifier();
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
