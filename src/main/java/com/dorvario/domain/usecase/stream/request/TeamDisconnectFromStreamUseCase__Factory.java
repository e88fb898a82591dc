/*
 * Builds TeamDisconnectFromStreamUseCase objects for Toothpick from two dependencies, an
 * ITeamStreamRepository and an IUserRepository, both resolved from the caller's scope. The flag
 * methods all return false, so each request gets a new, unscoped instance.
 */
package com.dorvario.domain.usecase.stream.request;

import com.dorvario.domain.repository.other.IUserRepository;
import com.dorvario.domain.repository.team.ITeamStreamRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamDisconnectFromStreamUseCase__Factory implements Factory<TeamDisconnectFromStreamUseCase> {
  @Override
  public TeamDisconnectFromStreamUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups run in constructor parameter order, stream repository first and user repository
    // second. If either binding is missing, the call fails before the constructor runs.
    ITeamStreamRepository param1 = (targetScope.getInstance(ITeamStreamRepository.class));
    IUserRepository param2 = (targetScope.getInstance(IUserRepository.class));
    return new TeamDisconnectFromStreamUseCase(param1, param2);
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
