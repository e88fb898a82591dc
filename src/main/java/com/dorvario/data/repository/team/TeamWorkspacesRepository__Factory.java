/*
 * Creates a TeamWorkspacesRepository for Toothpick from the workspaces and subscriptions REST APIs
 * and the current-workspace data store, each looked up in the injection scope. The flag methods
 * all return false, so Toothpick builds the repository unscoped in the requesting scope.
 */
package com.dorvario.data.repository.team;

import com.dorvario.data.datastore.data.currentworkspace.CurrentWorkspaceDataStore;
import com.dorvario.data.network.rest.api.SubscriptionsApi;
import com.dorvario.data.network.rest.api.WorkspacesApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamWorkspacesRepository__Factory implements Factory<TeamWorkspacesRepository> {
  @Override public TeamWorkspacesRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    WorkspacesApi workspacesApi = (WorkspacesApi) targetScope.getInstance(com.dorvario.data.network.rest.api.WorkspacesApi.class);
    SubscriptionsApi subscriptionsApi = (SubscriptionsApi) targetScope.getInstance(com.dorvario.data.network.rest.api.SubscriptionsApi.class);
    // The data store comes from the same scope chain as the two APIs, so the repository receives
    // whatever instance that scope binds for CurrentWorkspaceDataStore.
    CurrentWorkspaceDataStore currentWorkspaceDataStore = (CurrentWorkspaceDataStore) targetScope.getInstance(com.dorvario.data.datastore.data.currentworkspace.CurrentWorkspaceDataStore.class);
    // Arguments follow the constructor's parameter order: workspaces API, subscriptions API, then
    // the data store.
    return new TeamWorkspacesRepository(workspacesApi, subscriptionsApi, currentWorkspaceDataStore);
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
