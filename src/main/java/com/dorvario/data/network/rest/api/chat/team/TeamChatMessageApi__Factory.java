/*
 * Creates TeamChatMessageApi objects for Toothpick. A new instance is built, and its
 * BaseApi-declared fields are injected from the requesting scope before it is returned. Because
 * every annotation check returns false, the container treats the class as unscoped.
 */
package com.dorvario.data.network.rest.api.chat.team;

import com.dorvario.data.network.rest.api.BaseApi;
import com.dorvario.data.network.rest.api.BaseApi__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamChatMessageApi__Factory implements Factory<TeamChatMessageApi> {
  /**
   * Typed to BaseApi rather than the subclass, so it handles the fields declared on BaseApi that
   * TeamChatMessageApi inherits.
   */
  private MemberInjector<BaseApi> memberInjector = new BaseApi__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public TeamChatMessageApi createInstance(Scope scope) {
    scope = getTargetScope(scope);
    TeamChatMessageApi teamChatMessageApi = new TeamChatMessageApi();
    memberInjector.inject(teamChatMessageApi, scope);
    return teamChatMessageApi;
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
