/*
 * Creates TeamStreamStartRecordUseCase objects for Toothpick: createInstance looks up an
 * ITeamRecorderRepository in the calling scope and passes it to the constructor. The false flags
 * mean Toothpick treats the use case as unscoped and keeps no single shared copy.
 */
package com.dorvario.domain.usecase.recorder;

import com.dorvario.domain.repository.team.ITeamRecorderRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamStreamStartRecordUseCase__Factory implements Factory<TeamStreamStartRecordUseCase> {
  @Override
  public TeamStreamStartRecordUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ITeamRecorderRepository param1 = (targetScope.getInstance(ITeamRecorderRepository.class));
    return new TeamStreamStartRecordUseCase(param1);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Without a singleton marking, each injection of this use case runs createInstance again and
    // gets a new object.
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
