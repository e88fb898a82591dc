/*
 * Builds CustomerChatApi objects for the Toothpick container. createInstance constructs the class,
 * then the BaseApi member injector fills the fields it inherits from BaseApi, using the caller's
 * scope. Every annotation flag reports false, so the container neither ties the result to a scope
 * nor keeps it as a singleton.
 */
package com.dorvario.data.network.rest.api.chat.customer;

import com.dorvario.data.network.rest.api.BaseApi;
import com.dorvario.data.network.rest.api.BaseApi__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerChatApi__Factory implements Factory<CustomerChatApi> {
  private MemberInjector<BaseApi> memberInjector = new BaseApi__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public CustomerChatApi createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CustomerChatApi customerChatApi = new CustomerChatApi();
    // Injection runs after the constructor, so those inherited fields are still unset while the
    // constructor body executes and cannot be used there.
    memberInjector.inject(customerChatApi, scope);
    return customerChatApi;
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
