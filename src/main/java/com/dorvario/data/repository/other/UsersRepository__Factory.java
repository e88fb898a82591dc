/*
 * Builds UsersRepository for Toothpick from MyProfileDataStore and UsersApi, fetched from the
 * requesting scope and passed in that order; each call returns a new repository.
 */
package com.dorvario.data.repository.other;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class UsersRepository__Factory implements Factory<UsersRepository> {
  @Override
  public UsersRepository createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The profile store comes first here, unlike the other repositories, which take their API
    // first; the constructor's parameter order decides this.
    com.dorvario.data.datastore.data.myprofile.MyProfileDataStore myProfileDataStore = scope.getInstance(com.dorvario.data.datastore.data.myprofile.MyProfileDataStore.class);
    com.dorvario.data.network.rest.api.UsersApi usersApi = scope.getInstance(com.dorvario.data.network.rest.api.UsersApi.class);
    UsersRepository usersRepository = new UsersRepository(myProfileDataStore, usersApi);
    return usersRepository;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No flag is set, so this factory marks nothing for reuse.
   */
  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
