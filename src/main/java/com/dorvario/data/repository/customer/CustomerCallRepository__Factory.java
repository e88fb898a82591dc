/*
 * Builds a CustomerCallRepository for Toothpick: a CallApi is fetched from the requesting scope
 * and handed to the constructor, giving a new repository on every call.
 */
package com.dorvario.data.repository.customer;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class CustomerCallRepository__Factory implements Factory<CustomerCallRepository> {
  @Override
  public CustomerCallRepository createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The lookup comes before construction, so a scope that cannot supply a CallApi fails here and
    // no repository is created.
    com.dorvario.data.network.rest.api.CallApi callApi = scope.getInstance(com.dorvario.data.network.rest.api.CallApi.class);
    CustomerCallRepository customerCallRepository = new CustomerCallRepository(callApi);
    return customerCallRepository;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
