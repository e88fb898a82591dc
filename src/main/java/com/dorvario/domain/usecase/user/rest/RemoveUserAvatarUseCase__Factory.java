/*
 * Builds RemoveUserAvatarUseCase with one IUserRepository looked up in the scope handed to
 * createInstance; this factory marks the class as neither singleton, releasable nor scoped.
 */
package com.dorvario.domain.usecase.user.rest;

import com.dorvario.domain.repository.other.IUserRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class RemoveUserAvatarUseCase__Factory implements Factory<RemoveUserAvatarUseCase> {
  @Override
  public RemoveUserAvatarUseCase createInstance(Scope scope) {
    // If several use cases ask the same scope for IUserRepository, whether they share one
    // repository depends on the scope's binding, not on this factory.
    IUserRepository iUserRepository = getTargetScope(scope).getInstance(IUserRepository.class);
    return new RemoveUserAvatarUseCase(iUserRepository);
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
