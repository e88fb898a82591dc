/*
 * Creates a TeamChatMessageApiRepository for Toothpick by fetching its TeamChatMessageApi from the
 * injection scope and passing it to the constructor. Every annotation flag returns false, so the
 * repository is unscoped.
 */
package com.dorvario.data.repository.team.chat.message;

import com.dorvario.data.network.rest.api.chat.team.TeamChatMessageApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamChatMessageApiRepository__Factory implements Factory<TeamChatMessageApiRepository> {
  @Override public TeamChatMessageApiRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TeamChatMessageApi teamChatMessageApi = (TeamChatMessageApi) targetScope.getInstance(com.dorvario.data.network.rest.api.chat.team.TeamChatMessageApi.class);
    return new TeamChatMessageApiRepository(teamChatMessageApi);
  }

  /**
   * Returns the caller's scope as is, so the API lookup in createInstance resolves against the
   * scope that requested the repository and that scope's parents.
   */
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
