/*
 * Builds a TeamRecorderRepository for Toothpick by fetching its single RecorderApi dependency from
 * the given scope and passing it to the constructor. The flag methods all return false, so the
 * repository is created unscoped in whichever scope requested it.
 */
package com.dorvario.data.repository.team;

import com.dorvario.data.network.rest.api.RecorderApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamRecorderRepository__Factory implements Factory<TeamRecorderRepository> {
  /**
   * The API is resolved from the scope that getTargetScope returns, so a missing RecorderApi
   * binding fails here before any repository is constructed.
   */
  @Override public TeamRecorderRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RecorderApi recorderApi = (RecorderApi) targetScope.getInstance(com.dorvario.data.network.rest.api.RecorderApi.class);
    return new TeamRecorderRepository(recorderApi);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return (Scope) scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
