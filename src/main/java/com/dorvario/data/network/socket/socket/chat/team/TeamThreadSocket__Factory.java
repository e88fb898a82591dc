/*
 * Produces TeamThreadSocket instances for Toothpick by constructing one and running the BaseSocket
 * member injector, which takes SocketIO and Moshi from the caller's scope. With every annotation
 * flag false, the container does not reuse instances or bind them to a scope.
 */
package com.dorvario.data.network.socket.socket.chat.team;

import com.dorvario.data.network.socket.socket.BaseSocket;
import com.dorvario.data.network.socket.socket.BaseSocket__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamThreadSocket__Factory implements Factory<TeamThreadSocket> {
  private MemberInjector<BaseSocket> memberInjector = new BaseSocket__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public TeamThreadSocket createInstance(Scope scope) {
    scope = getTargetScope(scope);
    TeamThreadSocket teamThreadSocket = new TeamThreadSocket();
    // The order matters: the injector needs an existing object, and it writes socketIO before
    // moshi, so both are set only after this call completes.
    memberInjector.inject(teamThreadSocket, scope);
    return teamThreadSocket;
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
