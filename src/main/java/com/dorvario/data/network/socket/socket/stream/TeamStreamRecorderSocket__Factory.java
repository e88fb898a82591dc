/*
 * Lets Toothpick build a TeamStreamRecorderSocket: the no-arg constructor runs first, then
 * BaseSocket's member injector fills the inherited injected fields from the same scope.
 */
package com.dorvario.data.network.socket.socket.stream;

import com.dorvario.data.network.socket.socket.BaseSocket;
import com.dorvario.data.network.socket.socket.BaseSocket__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * A fresh TeamStreamRecorderSocket is built per call; the teams scope binds it as a singleton.
 */
public final class TeamStreamRecorderSocket__Factory implements Factory<TeamStreamRecorderSocket> {
  /**
   * Typed on BaseSocket, the nearest class with injected fields (moshi, socketIO).
   */
  private MemberInjector<BaseSocket> memberInjector = new BaseSocket__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public TeamStreamRecorderSocket createInstance(Scope scope) {
    scope = getTargetScope(scope);
    TeamStreamRecorderSocket teamStreamRecorderSocket = new TeamStreamRecorderSocket();
    // Injection follows construction, so code in the constructor or init blocks runs before those
    // fields are set; only after this line are they usable.
    memberInjector.inject(teamStreamRecorderSocket, scope);
    return teamStreamRecorderSocket;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No scope annotation, so the socket and its injected fields are resolved in whatever scope
    // asked for it.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
}
