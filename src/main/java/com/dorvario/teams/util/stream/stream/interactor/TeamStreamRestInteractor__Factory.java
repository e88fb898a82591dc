/*
 * Builds a TeamStreamRestInteractor from five stream request use cases and the presenter coroutine
 * scope, all taken from the caller's Toothpick scope. The five use cases are connect, deferred
 * connect, offer/answer exchange, ICE candidate sending and disconnect. TeamStreamHelper__Factory
 * consumes the interactor. The factory holds no state, and because every flag is false, Toothpick
 * creates a new interactor per request rather than sharing one.
 */
package com.dorvario.teams.util.stream.stream.interactor;

import com.dorvario.domain.di.MainPresenterCoroutineScope;
import com.dorvario.domain.usecase.stream.request.TeamConnectToStreamUseCase;
import com.dorvario.domain.usecase.stream.request.TeamDeferredConnectToStreamUseCase;
import com.dorvario.domain.usecase.stream.request.TeamDisconnectFromStreamUseCase;
import com.dorvario.domain.usecase.stream.request.TeamSendIceCandidatesUseCase;
import com.dorvario.domain.usecase.stream.request.TeamSendOfferGetAnswerUseCase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({})
public final class TeamStreamRestInteractor__Factory implements Factory<TeamStreamRestInteractor> {
  @Override
  public TeamStreamRestInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The five use cases are requested in constructor order. The offer/answer and ICE-candidate
    // use cases are distinct types, so a reordering that mixed them up would fail to compile
    // rather than pass the wrong object silently.
    TeamConnectToStreamUseCase param1 = (TeamConnectToStreamUseCase) targetScope.getInstance(com.dorvario.domain.usecase.stream.request.TeamConnectToStreamUseCase.class);
    TeamDeferredConnectToStreamUseCase param2 = (TeamDeferredConnectToStreamUseCase) targetScope.getInstance(com.dorvario.domain.usecase.stream.request.TeamDeferredConnectToStreamUseCase.class);
    TeamSendOfferGetAnswerUseCase param3 = (TeamSendOfferGetAnswerUseCase) targetScope.getInstance(com.dorvario.domain.usecase.stream.request.TeamSendOfferGetAnswerUseCase.class);
    TeamSendIceCandidatesUseCase param4 = (TeamSendIceCandidatesUseCase) targetScope.getInstance(com.dorvario.domain.usecase.stream.request.TeamSendIceCandidatesUseCase.class);
    TeamDisconnectFromStreamUseCase param5 = (TeamDisconnectFromStreamUseCase) targetScope.getInstance(com.dorvario.domain.usecase.stream.request.TeamDisconnectFromStreamUseCase.class);
    // The coroutine scope comes last to match the constructor. It is the same binding that
    // TeamStreamHelper__Factory and TeamStreamRecordHelper__Factory request.
    MainPresenterCoroutineScope param6 = (MainPresenterCoroutineScope) targetScope.getInstance(com.dorvario.domain.di.MainPresenterCoroutineScope.class);
    return new TeamStreamRestInteractor (
        param1,
        param2,
        param3,
        param4,
        param5,
        param6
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
