/*
 * Supplies TeamChangeInputParamsStreamUseCase objects to Toothpick: createInstance resolves an
 * ITeamStreamRepository from the caller's scope and passes it to the constructor. All five
 * annotation flags return false, so the object lives in no particular scope and is not cached by
 * Toothpick.
 */
package com.dorvario.domain.usecase.stream.request;

import com.dorvario.domain.repository.team.ITeamStreamRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamChangeInputParamsStreamUseCase__Factory implements Factory<TeamChangeInputParamsStreamUseCase> {
  @Override
  public TeamChangeInputParamsStreamUseCase createInstance(Scope scope) {
    // The target scope is the given scope itself, so the bindings visible there decide which
    // repository is used.
    Scope targetScope = getTargetScope(scope);
    ITeamStreamRepository param1 = (targetScope.getInstance(ITeamStreamRepository.class));
    return new TeamChangeInputParamsStreamUseCase(param1);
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
