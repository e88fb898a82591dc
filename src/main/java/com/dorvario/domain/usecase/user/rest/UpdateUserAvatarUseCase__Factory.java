/*
 * Creates UpdateUserAvatarUseCase for Toothpick, resolving its only dependency, IUserRepository,
 * from the caller's scope, since getTargetScope returns that scope unchanged.
 */
package com.dorvario.domain.usecase.user.rest;

import com.dorvario.domain.repository.other.IUserRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class UpdateUserAvatarUseCase__Factory implements Factory<UpdateUserAvatarUseCase> {
  @Override
  public UpdateUserAvatarUseCase createInstance(Scope scope) {
    // The repository is fetched on each createInstance call, so each new use case wraps whatever
    // instance the scope returns at that moment.
    IUserRepository iUserRepository = getTargetScope(scope).getInstance(IUserRepository.class);
    return new UpdateUserAvatarUseCase(iUserRepository);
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
