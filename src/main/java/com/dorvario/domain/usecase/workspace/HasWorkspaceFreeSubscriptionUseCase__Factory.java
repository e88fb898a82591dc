/*
 * Supplies HasWorkspaceFreeSubscriptionUseCase to Toothpick by fetching the team workspace
 * repository from the incoming scope and handing it to a new instance. All annotation checks
 * return false, so nothing is cached or bound to a scope, and every createInstance call constructs
 * a separate use case.
 */
package com.dorvario.domain.usecase.workspace;

import com.dorvario.domain.repository.team.ITeamWorkspaceRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class HasWorkspaceFreeSubscriptionUseCase__Factory implements Factory<HasWorkspaceFreeSubscriptionUseCase> {
  @Override
  public HasWorkspaceFreeSubscriptionUseCase createInstance(Scope scope) {
    // The lookup goes through getTargetScope, which here is the caller's own scope.
    ITeamWorkspaceRepository iTeamWorkspaceRepository = getTargetScope(scope).getInstance(ITeamWorkspaceRepository.class);
    return new HasWorkspaceFreeSubscriptionUseCase(iTeamWorkspaceRepository);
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
