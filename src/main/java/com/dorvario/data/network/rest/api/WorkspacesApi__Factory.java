/*
 * Provides WorkspacesApi instances: each is constructed with no arguments and then receives the
 * client and handlerException fields of BaseApi from the scope createInstance is called with.
 */
package com.dorvario.data.network.rest.api;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class WorkspacesApi__Factory implements Factory<WorkspacesApi> {
  private MemberInjector<BaseApi> memberInjector = new BaseApi__MemberInjector();

  @Override
  public WorkspacesApi createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    WorkspacesApi workspacesApi = new WorkspacesApi();
    memberInjector.inject(workspacesApi, targetScope);
    return workspacesApi;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Each annotation query returns false, so the factory requests no scope, singleton or releasable
   * handling for this type.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
}
