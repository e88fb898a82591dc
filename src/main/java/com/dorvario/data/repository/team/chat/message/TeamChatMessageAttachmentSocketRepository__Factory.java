/*
 * Creates a TeamChatMessageAttachmentSocketRepository for Toothpick by fetching its attachment
 * socket from the injection scope and passing it to a new repository. All annotation flags return
 * false, so nothing ties the instance to a named scope.
 */
package com.dorvario.data.repository.team.chat.message;

import com.dorvario.data.network.socket.socket.chat.team.TeamChatMessageAttachmentSocket;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamChatMessageAttachmentSocketRepository__Factory implements Factory<TeamChatMessageAttachmentSocketRepository> {
  @Override public TeamChatMessageAttachmentSocketRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The socket is resolved from the requesting scope's chain, so each repository made in one
    // scope receives whichever shared or fresh socket instance that scope binds.
    TeamChatMessageAttachmentSocket teamChatMessageAttachmentSocket = (TeamChatMessageAttachmentSocket) targetScope.getInstance(com.dorvario.data.network.socket.socket.chat.team.TeamChatMessageAttachmentSocket.class);
    return new TeamChatMessageAttachmentSocketRepository(teamChatMessageAttachmentSocket);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return (Scope) scope;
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
