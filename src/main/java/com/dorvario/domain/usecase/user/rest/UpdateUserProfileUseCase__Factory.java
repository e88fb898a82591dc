/*
 * Builds UpdateUserProfileUseCase from an IUserRepository resolved in the requesting Toothpick
 * scope, the same dependency type that GetMyProfileUseCase__Factory resolves.
 */
package com.dorvario.domain.usecase.user.rest;

import com.dorvario.domain.repository.other.IUserRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class UpdateUserProfileUseCase__Factory implements Factory<UpdateUserProfileUseCase> {
  @Override
  public UpdateUserProfileUseCase createInstance(Scope scope) {
    IUserRepository iUserRepository = getTargetScope(scope).getInstance(IUserRepository.class);
    return new UpdateUserProfileUseCase(iUserRepository);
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

  /**
   * This last flag also returns false, so, as with every factory here, no annotation ties this use
   * case to a particular scope.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
