/*
 * Supplies Toothpick with a new TeamCurrentRunAndInviteStreamStorage wired to the TeamStreamSocket
 * found in the requesting scope, and reports no scope, singleton or releasable markers.
 */
package com.dorvario.data.storage.team.invite;

import com.dorvario.data.network.socket.socket.stream.TeamStreamSocket;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamCurrentRunAndInviteStreamStorage__Factory implements Factory<TeamCurrentRunAndInviteStreamStorage> {
  @Override
  public TeamCurrentRunAndInviteStreamStorage createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If the scope chain cannot supply the socket, lookup fails here and no storage is
    // constructed.
    TeamStreamSocket teamStreamSocket = targetScope.getInstance(TeamStreamSocket.class);

    return new TeamCurrentRunAndInviteStreamStorage(teamStreamSocket);
  }

  /**
   * Returns the scope unchanged, so no narrower or wider scope is chosen.
   */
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
