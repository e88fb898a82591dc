/*
 * Toothpick builds TeamStreamSocket here by calling its no-arg constructor and then injecting the
 * fields declared on BaseSocket from the given scope.
 */
package com.dorvario.data.network.socket.socket.stream;

import com.dorvario.data.network.socket.socket.BaseSocket;
import com.dorvario.data.network.socket.socket.BaseSocket__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * A fresh TeamStreamSocket is built per call; the teams scope binds it as a singleton.
 */
public final class TeamStreamSocket__Factory implements Factory<TeamStreamSocket> {
  /**
   * Typed on BaseSocket, the nearest class with injected fields (moshi, socketIO).
   */
  private MemberInjector<BaseSocket> memberInjector = new BaseSocket__MemberInjector();

  /**
   * Each call yields a new socket; the one injector instance is reused across calls.
   */
  @Override
  @SuppressWarnings("unchecked")
  public TeamStreamSocket createInstance(Scope scope) {
    scope = getTargetScope(scope);
    TeamStreamSocket teamStreamSocket = new TeamStreamSocket();
    // Until this call returns, the inherited fields are not injected, so the constructor and init
    // blocks cannot rely on them.
    memberInjector.inject(teamStreamSocket, scope);
    return teamStreamSocket;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The requesting scope is used as is, since the class carries no scope annotation.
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
