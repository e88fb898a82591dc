/*
 * Wires a TeamStreamHelper from six dependencies taken from the caller's Toothpick scope: the
 * Android Context, the profile data store, the REST and subscribe interactors, the who-speaks
 * listener helper and the presenter coroutine scope. If the scope has no explicit binding for an
 * interactor or the listener helper, Toothpick builds it with one of the neighbouring factories,
 * so resolving this helper can pull in a whole chain of stream use cases. Nothing is marked
 * singleton or scoped, so the helper is rebuilt on each request.
 */
package com.dorvario.teams.util.stream.stream;

import android.content.Context;

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore;
import com.dorvario.domain.di.MainPresenterCoroutineScope;
import com.dorvario.teams.util.stream.stream.interactor.TeamStreamRestInteractor;
import com.dorvario.teams.util.stream.stream.interactor.TeamStreamSubscribeInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({})
public final class TeamStreamHelper__Factory implements Factory<TeamStreamHelper> {
  @Override
  public TeamStreamHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context param1 = (Context) targetScope.getInstance(android.content.Context.class);
    MyProfileDataStore param2 = (MyProfileDataStore) targetScope.getInstance(com.dorvario.data.datastore.data.myprofile.MyProfileDataStore.class);
    TeamStreamRestInteractor param3 = (TeamStreamRestInteractor) targetScope.getInstance(com.dorvario.teams.util.stream.stream.interactor.TeamStreamRestInteractor.class);
    TeamStreamSubscribeInteractor param4 = (TeamStreamSubscribeInteractor) targetScope.getInstance(com.dorvario.teams.util.stream.stream.interactor.TeamStreamSubscribeInteractor.class);
    // Unless the scope binds one, param5 is a new TeamStreamListenWhoSpeakHelper on each request,
    // because its factory declares no singleton, so every TeamStreamHelper holds its own listener
    // helper.
    TeamStreamListenWhoSpeakHelper param5 = (TeamStreamListenWhoSpeakHelper) targetScope.getInstance(com.dorvario.teams.util.stream.stream.TeamStreamListenWhoSpeakHelper.class);
    MainPresenterCoroutineScope param6 = (MainPresenterCoroutineScope) targetScope.getInstance(com.dorvario.domain.di.MainPresenterCoroutineScope.class);
    return new TeamStreamHelper (
        param1,
        param2,
        param3,
        param4,
        param5,
        param6
        );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }
}
