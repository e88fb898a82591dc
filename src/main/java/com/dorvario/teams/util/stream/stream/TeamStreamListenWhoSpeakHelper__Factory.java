/*
 * Returns a TeamStreamListenWhoSpeakHelper built with its no-argument constructor, and asks
 * nothing of the scope; because every flag is false, each call creates a new instance.
 */
package com.dorvario.teams.util.stream.stream;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({})
public final class TeamStreamListenWhoSpeakHelper__Factory implements Factory<TeamStreamListenWhoSpeakHelper> {
  @Override
  public TeamStreamListenWhoSpeakHelper createInstance(Scope scope) {
    // The scope argument goes unused here because the helper has no dependencies to resolve.
    return new TeamStreamListenWhoSpeakHelper ();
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
  public boolean hasSingletonAnnotation() {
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
}
