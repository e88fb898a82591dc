/*
 * Supplies TeamChatApi instances to Toothpick by constructing one and passing it through the
 * BaseApi member injector, which sets the inherited BaseApi fields from the given scope. No scope,
 * singleton or releasable flag is reported, so the container does not cache the instance.
 */
package com.dorvario.data.network.rest.api.chat.team;

import com.dorvario.data.network.rest.api.BaseApi;
import com.dorvario.data.network.rest.api.BaseApi__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamChatApi__Factory implements Factory<TeamChatApi> {
  private MemberInjector<BaseApi> memberInjector = new BaseApi__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public TeamChatApi createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so dependencies resolve from whichever scope
    // made the request.
    scope = getTargetScope(scope);
    TeamChatApi teamChatApi = new TeamChatApi();
    memberInjector.inject(teamChatApi, scope);
    return teamChatApi;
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
