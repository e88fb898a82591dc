/*
 * Creates TeamSendOfferGetAnswerUseCase objects for Toothpick by resolving an
 * ITeamStreamRepository from the scope passed to createInstance and giving it to the constructor.
 * The false flags mean the object is neither scope-bound nor a singleton.
 */
package com.dorvario.domain.usecase.stream.request;

import com.dorvario.domain.repository.team.ITeamStreamRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamSendOfferGetAnswerUseCase__Factory implements Factory<TeamSendOfferGetAnswerUseCase> {
  @Override
  public TeamSendOfferGetAnswerUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If no binding for ITeamStreamRepository is visible from this scope, Toothpick throws here
    // and no use case is made.
    ITeamStreamRepository param1 = (targetScope.getInstance(ITeamStreamRepository.class));
    return new TeamSendOfferGetAnswerUseCase(param1);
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
