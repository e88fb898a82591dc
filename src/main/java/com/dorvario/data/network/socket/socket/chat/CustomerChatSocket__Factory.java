/*
 * Creates CustomerChatSocket objects for Toothpick. The factory constructs the socket, then runs
 * the BaseSocket member injector, which pulls SocketIO and Moshi from the caller's scope into the
 * inherited fields. All annotation flags return false, so no socket instance is cached as a
 * singleton or tied to a scope.
 */
package com.dorvario.data.network.socket.socket.chat;

import com.dorvario.data.network.socket.socket.BaseSocket;
import com.dorvario.data.network.socket.socket.BaseSocket__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerChatSocket__Factory implements Factory<CustomerChatSocket> {
  private MemberInjector<BaseSocket> memberInjector = new BaseSocket__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public CustomerChatSocket createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CustomerChatSocket customerChatSocket = new CustomerChatSocket();
    // The socketIO and moshi fields are still unset until this line, so the constructor itself
    // cannot rely on them.
    memberInjector.inject(customerChatSocket, scope);
    return customerChatSocket;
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
