/*
 * Builds GetUserByIdUseCase from an IUserStorage and a GetUserByIdRestUseCase, both taken from the
 * same Toothpick target scope. When the scope has no other binding, the rest use case comes from
 * GetUserByIdRestUseCase__Factory, so an IUserRepository must also be reachable from that scope.
 */
package com.dorvario.domain.usecase.user.local;

import com.dorvario.domain.storage.user.IUserStorage;
import com.dorvario.domain.usecase.user.rest.GetUserByIdRestUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class GetUserByIdUseCase__Factory implements Factory<GetUserByIdUseCase> {
  @Override
  public GetUserByIdUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    IUserStorage iUserStorage = targetScope.getInstance(IUserStorage.class);
    // This second lookup may build the rest use case and its repository, and it runs after the
    // storage lookup above.
    GetUserByIdRestUseCase getUserByIdRestUseCase = targetScope.getInstance(GetUserByIdRestUseCase.class);
    return new GetUserByIdUseCase(iUserStorage,getUserByIdRestUseCase);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesReleasableAnnotation() {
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
