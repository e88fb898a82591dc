/*
 * Supplies TeamChatSocket instances to Toothpick by constructing one and letting the BaseSocket
 * member injector assign its socketIO and moshi fields from the requesting scope. Every annotation
 * method returns false, so the container treats the socket as unscoped.
 */
package com.dorvario.data.network.socket.socket.chat;

import com.dorvario.data.network.socket.socket.BaseSocket;
import com.dorvario.data.network.socket.socket.BaseSocket__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamChatSocket__Factory implements Factory<TeamChatSocket> {
  private MemberInjector<BaseSocket> memberInjector = new BaseSocket__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public TeamChatSocket createInstance(Scope scope) {
    // Returns the same scope, so SocketIO and Moshi come from whatever bindings the caller's
    // scope, or the scopes above it, provide.
    scope = getTargetScope(scope);
    TeamChatSocket teamChatSocket = new TeamChatSocket();
    memberInjector.inject(teamChatSocket, scope);
    return teamChatSocket;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
