/*
 * Assembles a TeamStreamRepository for Toothpick from six collaborators held by the injection
 * scope: two REST APIs, three stream sockets and TeamStorage. createInstance first settles the
 * target scope, then resolves each dependency in constructor order and hands them all to the
 * constructor. Because every annotation flag returns false, Toothpick treats the result as
 * unscoped and creates it in the requesting scope.
 */
package com.dorvario.data.repository.team;

import com.dorvario.data.network.rest.api.stream.StreamApi;
import com.dorvario.data.network.rest.api.stream.StreamScreenSharingApi;
import com.dorvario.data.network.socket.socket.stream.TeamStreamRecorderSocket;
import com.dorvario.data.network.socket.socket.stream.TeamStreamScreenSharingSocket;
import com.dorvario.data.network.socket.socket.stream.TeamStreamSocket;
import com.dorvario.data.storage.team.TeamStorage;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamStreamRepository__Factory implements Factory<TeamStreamRepository> {
  @Override public TeamStreamRepository createInstance(Scope scope) {
    // getTargetScope returns the caller's scope unchanged, so all six lookups below resolve
    // against that scope and its parents.
    Scope targetScope = getTargetScope(scope);
    StreamApi streamApi = (StreamApi) targetScope.getInstance(com.dorvario.data.network.rest.api.stream.StreamApi.class);
    StreamScreenSharingApi streamScreenSharingApi = (StreamScreenSharingApi) targetScope.getInstance(com.dorvario.data.network.rest.api.stream.StreamScreenSharingApi.class);
    TeamStreamSocket teamStreamSocket = (TeamStreamSocket) targetScope.getInstance(com.dorvario.data.network.socket.socket.stream.TeamStreamSocket.class);
    TeamStreamRecorderSocket teamStreamRecorderSocket = (TeamStreamRecorderSocket) targetScope.getInstance(com.dorvario.data.network.socket.socket.stream.TeamStreamRecorderSocket.class);
    TeamStreamScreenSharingSocket teamStreamScreenSharingSocket = (TeamStreamScreenSharingSocket) targetScope.getInstance(com.dorvario.data.network.socket.socket.stream.TeamStreamScreenSharingSocket.class);
    TeamStorage teamStorage = (TeamStorage) targetScope.getInstance(com.dorvario.data.storage.team.TeamStorage.class);
    // Argument order must match the TeamStreamRepository constructor, so adding or reordering a
    // constructor parameter needs a matching lookup and argument here.
    return new TeamStreamRepository(streamApi, streamScreenSharingApi, teamStreamSocket, teamStreamRecorderSocket, teamStreamScreenSharingSocket, teamStorage);
  }

  /**
   * Returns the scope unchanged because no scope annotation names a different one.
   */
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
