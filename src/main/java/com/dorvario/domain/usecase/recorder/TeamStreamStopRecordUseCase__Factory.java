/*
 * Creates TeamStreamStopRecordUseCase objects for Toothpick by fetching an ITeamRecorderRepository
 * from the scope in use and passing it to the constructor. The flag methods all return false, so
 * no scope, singleton or release handling applies.
 */
package com.dorvario.domain.usecase.recorder;

import com.dorvario.domain.repository.team.ITeamRecorderRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamStreamStopRecordUseCase__Factory implements Factory<TeamStreamStopRecordUseCase> {
  @Override
  public TeamStreamStopRecordUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Which repository instance is used, and whether it is shared, is decided by its own binding
    // in the scope, not by this factory.
    ITeamRecorderRepository param1 = (targetScope.getInstance(ITeamRecorderRepository.class));
    return new TeamStreamStopRecordUseCase(param1);
  }

  @Override
  public boolean hasScopeAnnotation() {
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
