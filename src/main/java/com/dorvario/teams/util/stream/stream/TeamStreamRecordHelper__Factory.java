/*
 * Produces a TeamStreamRecordHelper from the recording interactor, the profile data store and the
 * presenter coroutine scope, all taken from the caller's Toothpick scope. When the scope holds no
 * binding for the interactor, Toothpick builds it with TeamStreamRecordInteractor__Factory, which
 * in turn needs the start, stop and recording-subscription use cases from the same scope. No
 * singleton or scope flag is set, so each request gets a distinct helper.
 */
package com.dorvario.teams.util.stream.stream;

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore;
import com.dorvario.domain.di.MainPresenterCoroutineScope;
import com.dorvario.teams.util.stream.stream.interactor.TeamStreamRecordInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({})
public final class TeamStreamRecordHelper__Factory implements Factory<TeamStreamRecordHelper> {
  @Override
  public TeamStreamRecordHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TeamStreamRecordInteractor param1 = (TeamStreamRecordInteractor) targetScope.getInstance(com.dorvario.teams.util.stream.stream.interactor.TeamStreamRecordInteractor.class);
    // TeamStreamHelper__Factory also requests the same MyProfileDataStore and
    // MainPresenterCoroutineScope bindings, so both helpers receive whatever shared or per-request
    // instance the scope provides for them.
    MyProfileDataStore param2 = (MyProfileDataStore) targetScope.getInstance(com.dorvario.data.datastore.data.myprofile.MyProfileDataStore.class);
    MainPresenterCoroutineScope param3 = (MainPresenterCoroutineScope) targetScope.getInstance(com.dorvario.domain.di.MainPresenterCoroutineScope.class);
    return new TeamStreamRecordHelper (
        param1,
        param2,
        param3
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
