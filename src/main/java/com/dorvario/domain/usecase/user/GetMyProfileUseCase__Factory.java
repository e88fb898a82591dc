/*
 * Supplies GetMyProfileUseCase to Toothpick by resolving an IUserRepository from the requesting
 * scope and handing it to the constructor; the factory keeps no state between calls.
 */
package com.dorvario.domain.usecase.user;

import com.dorvario.domain.repository.other.IUserRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetMyProfileUseCase__Factory implements Factory<GetMyProfileUseCase> {
  @Override
  public GetMyProfileUseCase createInstance(Scope scope) {
    IUserRepository iUserRepository = getTargetScope(scope).getInstance(IUserRepository.class);
    return new GetMyProfileUseCase(iUserRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  /**
   * Returning false reports no singleton annotation on the class, so this factory itself gives
   * Toothpick no reason to reuse one instance across requests.
   */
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
