/*
 * Creates TeamDeferredConnectToStreamUseCase instances for Toothpick: createInstance fetches an
 * ITeamStreamRepository from the requesting scope and builds the use case with it. The false
 * annotation flags leave it unscoped, so Toothpick does not hold one shared copy.
 */
package com.dorvario.domain.usecase.stream.request;

import com.dorvario.domain.repository.team.ITeamStreamRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamDeferredConnectToStreamUseCase__Factory implements Factory<TeamDeferredConnectToStreamUseCase> {
  @Override
  public TeamDeferredConnectToStreamUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Whether this repository is shared between use cases depends on its own binding, not on this
    // factory.
    ITeamStreamRepository param1 = (targetScope.getInstance(ITeamStreamRepository.class));
    return new TeamDeferredConnectToStreamUseCase(param1);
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
