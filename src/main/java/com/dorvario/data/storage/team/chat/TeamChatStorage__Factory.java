/*
 * Builds a TeamChatStorage for Toothpick by taking its REST API, socket and profile data store
 * from the requesting scope and passing them, in constructor order, to a new instance. Each call
 * to createInstance makes a new object, and all the marker flags report false.
 */
package com.dorvario.data.storage.team.chat;

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore;
import com.dorvario.data.network.rest.api.chat.team.TeamChatApi;
import com.dorvario.data.network.socket.socket.chat.TeamChatSocket;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamChatStorage__Factory implements Factory<TeamChatStorage> {
  @Override
  public TeamChatStorage createInstance(Scope scope) {
    // Because the scope is used as given, each dependency comes from that scope or its parents.
    Scope targetScope = getTargetScope(scope);
    TeamChatApi teamChatApi = targetScope.getInstance(TeamChatApi.class);
    TeamChatSocket teamChatSocket = targetScope.getInstance(TeamChatSocket.class);
    MyProfileDataStore myProfileDataStore = targetScope.getInstance(MyProfileDataStore.class);

    return new TeamChatStorage(teamChatApi, teamChatSocket, myProfileDataStore);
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
