/*
 * Builds GetWorkspaceMemberListUseCase for Toothpick by taking the team workspace repository from
 * the requesting scope and passing it to the constructor. Every annotation flag reports false, so
 * no singleton, releasable or scope marking is declared and each createInstance call returns a new
 * use case.
 */
package com.dorvario.domain.usecase.workspace;

import com.dorvario.domain.repository.team.ITeamWorkspaceRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetWorkspaceMemberListUseCase__Factory implements Factory<GetWorkspaceMemberListUseCase> {
  @Override
  public GetWorkspaceMemberListUseCase createInstance(Scope scope) {
    // getTargetScope returns the given scope unchanged, so the repository is resolved from
    // wherever the request came from.
    ITeamWorkspaceRepository iTeamWorkspaceRepository = getTargetScope(scope).getInstance(ITeamWorkspaceRepository.class);
    return new GetWorkspaceMemberListUseCase(iTeamWorkspaceRepository);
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
