/*
 * Supplies GetUserByIdRestUseCase with an IUserRepository from the requesting Toothpick scope;
 * GetUserByIdUseCase__Factory requests this type for the second argument of GetUserByIdUseCase.
 */
package com.dorvario.domain.usecase.user.rest;

import com.dorvario.domain.repository.other.IUserRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetUserByIdRestUseCase__Factory implements Factory<GetUserByIdRestUseCase> {
  @Override
  public GetUserByIdRestUseCase createInstance(Scope scope) {
    IUserRepository iUserRepository = getTargetScope(scope).getInstance(IUserRepository.class);
    return new GetUserByIdRestUseCase(iUserRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No provides-singleton annotation is reported, so this factory does not ask Toothpick to keep
   * one shared instance once it is created.
   */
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
