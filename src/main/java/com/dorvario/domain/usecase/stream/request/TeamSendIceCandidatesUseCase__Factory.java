/*
 * Supplies TeamSendIceCandidatesUseCase objects to Toothpick: createInstance resolves an
 * ITeamStreamRepository from the scope it receives and passes it to the constructor. Every flag
 * method reports no scope, singleton or releasable annotation.
 */
package com.dorvario.domain.usecase.stream.request;

import com.dorvario.domain.repository.team.ITeamStreamRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamSendIceCandidatesUseCase__Factory implements Factory<TeamSendIceCandidatesUseCase> {
  @Override
  public TeamSendIceCandidatesUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ITeamStreamRepository param1 = (targetScope.getInstance(ITeamStreamRepository.class));
    return new TeamSendIceCandidatesUseCase(param1);
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False here means Toothpick does not tie the use case to a named scope, so any scope that can
    // reach the repository can build it.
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
