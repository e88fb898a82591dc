/*
 * Builds TeamChatMessageAttachmentSocket objects for Toothpick. Construction comes first, then the
 * BaseSocket member injector fills the inherited socketIO and moshi fields by looking up SocketIO
 * and Moshi in the passed scope. No scope, singleton or releasable flag is reported, so the
 * container keeps no instance of it.
 */
package com.dorvario.data.network.socket.socket.chat.team;

import com.dorvario.data.network.socket.socket.BaseSocket;
import com.dorvario.data.network.socket.socket.BaseSocket__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamChatMessageAttachmentSocket__Factory implements Factory<TeamChatMessageAttachmentSocket> {
  /**
   * Typed to BaseSocket, so it sets only the two fields that injector assigns: socketIO and moshi.
   */
  private MemberInjector<BaseSocket> memberInjector = new BaseSocket__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public TeamChatMessageAttachmentSocket createInstance(Scope scope) {
    scope = getTargetScope(scope);
    TeamChatMessageAttachmentSocket teamChatMessageAttachmentSocket = new TeamChatMessageAttachmentSocket();
    memberInjector.inject(teamChatMessageAttachmentSocket, scope);
    return teamChatMessageAttachmentSocket;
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
