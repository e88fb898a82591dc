/*
 * Produces a TeamStreamMemberStorage for Toothpick from five dependencies taken from the
 * requesting scope: the stream REST API, two stream sockets, the profile store and the
 * join-to-stream setting store. They are fetched in the constructor's parameter order and passed
 * straight through, so a new constructor parameter needs a matching lookup and argument here.
 */
package com.dorvario.data.storage.team.stream.member;

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore;
import com.dorvario.data.datastore.data.setting.stream.TeamJoinToStreamSettingDataStore;
import com.dorvario.data.network.rest.api.stream.StreamApi;
import com.dorvario.data.network.socket.socket.stream.TeamStreamScreenSharingSocket;
import com.dorvario.data.network.socket.socket.stream.TeamStreamSocket;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamStreamMemberStorage__Factory implements Factory<TeamStreamMemberStorage> {
  @Override
  public TeamStreamMemberStorage createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    StreamApi streamApi = targetScope.getInstance(StreamApi.class);
    TeamStreamSocket teamStreamSocket = targetScope.getInstance(TeamStreamSocket.class);
    // The screen-sharing socket is a different type from TeamStreamSocket, so each is looked up by
    // its own class.
    TeamStreamScreenSharingSocket teamStreamScreenSharingSocket = targetScope.getInstance(TeamStreamScreenSharingSocket.class);
    MyProfileDataStore myProfileDataStore = targetScope.getInstance(MyProfileDataStore.class);
    TeamJoinToStreamSettingDataStore teamJoinToStreamSettingDataStore = targetScope.getInstance(TeamJoinToStreamSettingDataStore.class);

    return new TeamStreamMemberStorage(streamApi, teamStreamSocket, teamStreamScreenSharingSocket, myProfileDataStore, teamJoinToStreamSettingDataStore);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * This flag and the four after it all return false, so none of Toothpick's scoping or release
   * handling applies here.
   */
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
