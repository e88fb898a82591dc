/*
 * Constructs a TeamStreamRecordInteractor from three use cases fetched from the given Toothpick
 * scope: start recording, stop recording and the subscription to recording state.
 * TeamStreamRecordHelper__Factory consumes the result. Because all the annotation flags are false,
 * Toothpick neither caches nor releases the interactor, so it lives as long as whoever holds it.
 */
package com.dorvario.teams.util.stream.stream.interactor;

import com.dorvario.domain.usecase.recorder.TeamStreamStartRecordUseCase;
import com.dorvario.domain.usecase.recorder.TeamStreamStopRecordUseCase;
import com.dorvario.domain.usecase.stream.subscribe.recoding.TeamSubscribeOnStreamRecordingUseCase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({})
public final class TeamStreamRecordInteractor__Factory implements Factory<TeamStreamRecordInteractor> {
  @Override
  public TeamStreamRecordInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Start, stop and subscribe are fetched in the constructor's positional order. All three are
    // looked up in the scope passed in, because getTargetScope returns that scope unchanged.
    TeamStreamStartRecordUseCase param1 = (TeamStreamStartRecordUseCase) targetScope.getInstance(com.dorvario.domain.usecase.recorder.TeamStreamStartRecordUseCase.class);
    TeamStreamStopRecordUseCase param2 = (TeamStreamStopRecordUseCase) targetScope.getInstance(com.dorvario.domain.usecase.recorder.TeamStreamStopRecordUseCase.class);
    TeamSubscribeOnStreamRecordingUseCase param3 = (TeamSubscribeOnStreamRecordingUseCase) targetScope.getInstance(com.dorvario.domain.usecase.stream.subscribe.recoding.TeamSubscribeOnStreamRecordingUseCase.class);
    return new TeamStreamRecordInteractor (
        param1,
        param2,
        param3
        );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
