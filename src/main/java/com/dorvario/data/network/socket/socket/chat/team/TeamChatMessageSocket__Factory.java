/*
 * Creates TeamChatMessageSocket objects for Toothpick. A new socket is constructed, and its
 * socketIO and moshi fields are then injected from the scope before it is handed back. Since all
 * the annotation checks are false, the container does not store the socket as a singleton or
 * scoped instance.
 */
package com.dorvario.data.network.socket.socket.chat.team;

import com.dorvario.data.network.socket.socket.BaseSocket;
import com.dorvario.data.network.socket.socket.BaseSocket__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamChatMessageSocket__Factory implements Factory<TeamChatMessageSocket> {
  private MemberInjector<BaseSocket> memberInjector = new BaseSocket__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public TeamChatMessageSocket createInstance(Scope scope) {
    scope = getTargetScope(scope);
    TeamChatMessageSocket teamChatMessageSocket = new TeamChatMessageSocket();
    // The object is returned only after injection, so callers always receive it with both socket
    // dependencies already assigned.
    memberInjector.inject(teamChatMessageSocket, scope);
    return teamChatMessageSocket;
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
