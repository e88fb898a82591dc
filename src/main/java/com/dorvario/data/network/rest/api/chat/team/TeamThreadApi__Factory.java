/*
 * Produces TeamThreadApi objects for Toothpick by constructing one and running the shared BaseApi
 * member injector on it against the caller's scope. All the annotation flags are false, so no
 * instance is held by a scope or reused as a singleton.
 */
package com.dorvario.data.network.rest.api.chat.team;

import com.dorvario.data.network.rest.api.BaseApi;
import com.dorvario.data.network.rest.api.BaseApi__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamThreadApi__Factory implements Factory<TeamThreadApi> {
  private MemberInjector<BaseApi> memberInjector = new BaseApi__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public TeamThreadApi createInstance(Scope scope) {
    scope = getTargetScope(scope);
    TeamThreadApi teamThreadApi = new TeamThreadApi();
    // The object is returned only after this call, so callers never receive it with the BaseApi
    // fields unset.
    memberInjector.inject(teamThreadApi, scope);
    return teamThreadApi;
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
