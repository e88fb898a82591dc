/*
 * Creates a TeamThreadRepository for Toothpick by resolving its REST API and its socket from the
 * injection scope and passing both to the constructor. All annotation flags return false, so the
 * instance is unscoped.
 */
package com.dorvario.data.repository.team;

import com.dorvario.data.network.rest.api.chat.team.TeamThreadApi;
import com.dorvario.data.network.socket.socket.chat.team.TeamThreadSocket;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamThreadRepository__Factory implements Factory<TeamThreadRepository> {
  @Override public TeamThreadRepository createInstance(Scope scope) {
    // Both lookups use this one target scope, which is the caller's own, so the API and the socket
    // come from the same scope chain. If either is unbound, getInstance fails and no repository is
    // built.
    Scope targetScope = getTargetScope(scope);
    TeamThreadApi teamThreadApi = (TeamThreadApi) targetScope.getInstance(com.dorvario.data.network.rest.api.chat.team.TeamThreadApi.class);
    TeamThreadSocket teamThreadSocket = (TeamThreadSocket) targetScope.getInstance(com.dorvario.data.network.socket.socket.chat.team.TeamThreadSocket.class);
    return new TeamThreadRepository(teamThreadApi, teamThreadSocket);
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
