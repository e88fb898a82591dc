/*
 * Makes SettingsApi instances: the no-argument constructor runs first, then the BaseApi member
 * injector sets the client and exception handler from the given scope before the object is
 * returned.
 */
package com.dorvario.data.network.rest.api;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SettingsApi__Factory implements Factory<SettingsApi> {
  /**
   * Reused across calls; the injector holds no per-object state and only writes the two BaseApi
   * fields of each target.
   */
  private MemberInjector<BaseApi> memberInjector = new BaseApi__MemberInjector();

  @Override
  public SettingsApi createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SettingsApi settingsApi = new SettingsApi();
    memberInjector.inject(settingsApi, targetScope);
    return settingsApi;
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
