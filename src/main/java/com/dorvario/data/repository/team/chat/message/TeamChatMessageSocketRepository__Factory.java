/*
 * Creates a TeamChatMessageSocketRepository for Toothpick by resolving its TeamChatMessageSocket
 * from the injection scope and passing it to the constructor.
 */
package com.dorvario.data.repository.team.chat.message;

import com.dorvario.data.network.socket.socket.chat.team.TeamChatMessageSocket;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamChatMessageSocketRepository__Factory implements Factory<TeamChatMessageSocketRepository> {
  /**
   * If no TeamChatMessageSocket can be resolved from the scope chain, the lookup fails and no
   * repository is created.
   */
  @Override public TeamChatMessageSocketRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TeamChatMessageSocket teamChatMessageSocket = (TeamChatMessageSocket) targetScope.getInstance(com.dorvario.data.network.socket.socket.chat.team.TeamChatMessageSocket.class);
    return new TeamChatMessageSocketRepository(teamChatMessageSocket);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return (Scope) scope;
  }

  /**
   * This flag and the four below all return false, so Toothpick treats the repository as unscoped:
   * it is not a singleton, not releasable, and it is built in the requesting scope.
   */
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
