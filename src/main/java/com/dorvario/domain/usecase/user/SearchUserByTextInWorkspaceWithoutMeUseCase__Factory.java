/*
 * Supplies SearchUserByTextInWorkspaceWithoutMeUseCase with an IUserRepository from the Toothpick
 * scope, wired the same way as SearchUserByTextInWorkspaceUseCase__Factory: one lookup, one
 * constructor call, every annotation flag false.
 */
package com.dorvario.domain.usecase.user;

import com.dorvario.domain.repository.other.IUserRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchUserByTextInWorkspaceWithoutMeUseCase__Factory implements Factory<SearchUserByTextInWorkspaceWithoutMeUseCase> {
  @Override
  public SearchUserByTextInWorkspaceWithoutMeUseCase createInstance(Scope scope) {
    IUserRepository iUserRepository = getTargetScope(scope).getInstance(IUserRepository.class);
    return new SearchUserByTextInWorkspaceWithoutMeUseCase(iUserRepository);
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
   * With no scope annotation reported, the choice of scope is left to getTargetScope, which picks
   * the caller's own.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
