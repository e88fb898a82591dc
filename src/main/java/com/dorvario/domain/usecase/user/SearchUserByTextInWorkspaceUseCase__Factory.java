/*
 * Builds SearchUserByTextInWorkspaceUseCase for Toothpick with a single IUserRepository
 * dependency, resolved from the same scope the request arrived through because getTargetScope
 * returns its argument.
 */
package com.dorvario.domain.usecase.user;

import com.dorvario.domain.repository.other.IUserRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchUserByTextInWorkspaceUseCase__Factory implements Factory<SearchUserByTextInWorkspaceUseCase> {
  @Override
  public SearchUserByTextInWorkspaceUseCase createInstance(Scope scope) {
    IUserRepository iUserRepository = getTargetScope(scope).getInstance(IUserRepository.class);
    return new SearchUserByTextInWorkspaceUseCase(iUserRepository);
  }

  /**
   * Returning the passed scope unchanged means no parent or named scope is chosen, so the
   * repository must be reachable from the caller's scope.
   */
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
