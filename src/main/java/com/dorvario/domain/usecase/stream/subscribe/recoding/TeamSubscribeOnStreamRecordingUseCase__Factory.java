/*
 * Builds a TeamSubscribeOnStreamRecordingUseCase for the Toothpick injector. createInstance asks
 * the scope for an ITeamStreamRepository and passes it to the use case constructor. getTargetScope
 * hands back the scope it receives, so the repository is looked up in whatever scope made the
 * request. Every annotation flag answers false.
 */
package com.dorvario.domain.usecase.stream.subscribe.recoding;

import com.dorvario.domain.repository.team.ITeamStreamRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamSubscribeOnStreamRecordingUseCase__Factory implements Factory<com.dorvario.domain.usecase.stream.subscribe.recoding.TeamSubscribeOnStreamRecordingUseCase> {
  @Override
  public com.dorvario.domain.usecase.stream.subscribe.recoding.TeamSubscribeOnStreamRecordingUseCase createInstance(Scope scope) {
    // The lookup goes through getTargetScope rather than the raw argument, so changing that method
    // changes where the repository is resolved from.
    ITeamStreamRepository iTeamStreamRepository = getTargetScope(scope).getInstance(ITeamStreamRepository.class);
    return new com.dorvario.domain.usecase.stream.subscribe.recoding.TeamSubscribeOnStreamRecordingUseCase(iTeamStreamRepository);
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
