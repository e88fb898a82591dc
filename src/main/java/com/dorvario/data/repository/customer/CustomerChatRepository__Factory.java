/*
 * Supplies CustomerChatRepository to Toothpick by fetching its REST API and its socket from the
 * requesting scope and passing both, in that order, to the constructor.
 */
package com.dorvario.data.repository.customer;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class CustomerChatRepository__Factory implements Factory<CustomerChatRepository> {
  @Override
  public CustomerChatRepository createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.dorvario.data.network.rest.api.chat.customer.CustomerChatApi customerChatApi = scope.getInstance(com.dorvario.data.network.rest.api.chat.customer.CustomerChatApi.class);
    // Whether this socket is the same object other classes receive is decided by how the scope
    // binds CustomerChatSocket, not here.
    com.dorvario.data.network.socket.socket.chat.CustomerChatSocket customerChatSocket = scope.getInstance(com.dorvario.data.network.socket.socket.chat.CustomerChatSocket.class);
    CustomerChatRepository customerChatRepository = new CustomerChatRepository(customerChatApi, customerChatSocket);
    return customerChatRepository;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so nothing here marks the repository for reuse.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
}
