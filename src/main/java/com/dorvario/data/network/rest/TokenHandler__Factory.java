/*
 * Builds a TokenHandler for Toothpick by pulling an AccessTokenDataStore and a
 * RefreshTokenDataStore from the scope it is asked in and passing them to the constructor, while
 * every annotation query answers false.
 */
package com.dorvario.data.network.rest;

import com.dorvario.data.datastore.data.token.AccessTokenDataStore;
import com.dorvario.data.datastore.data.token.RefreshTokenDataStore;

import toothpick.Factory;
import toothpick.Scope;

public final class TokenHandler__Factory implements Factory<TokenHandler> {
  @Override
  public TokenHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The access-token store, held under the name localDataStorage, goes in as the first
    // constructor argument and the refresh-token store as the second.
    AccessTokenDataStore localDataStorage = targetScope.getInstance(AccessTokenDataStore.class);
    RefreshTokenDataStore refreshTokenDataStore = targetScope.getInstance(RefreshTokenDataStore.class);
    return new TokenHandler(localDataStorage, refreshTokenDataStore);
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
