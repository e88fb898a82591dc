/*
 * Builds TeamSearchMembersForInviteToStreamUseCase for Toothpick from two repositories resolved
 * out of the same scope, IUserRepository and ITeamStreamRepository. createInstance fetches them in
 * turn and passes them positionally to the constructor. All annotation flags report false, so the
 * injector neither caches the result nor ties it to a scope.
 */
package com.dorvario.domain.usecase.stream.request.invite;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamSearchMembersForInviteToStreamUseCase__Factory implements Factory<TeamSearchMembersForInviteToStreamUseCase> {
  @Override
  public TeamSearchMembersForInviteToStreamUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The arguments reach the constructor in this order: the user repository first, then the team
    // stream repository.
    com.dorvario.domain.repository.other.IUserRepository param1 =
        (com.dorvario.domain.repository.other.IUserRepository) targetScope.getInstance(com.dorvario.domain.repository.other.IUserRepository.class);
    com.dorvario.domain.repository.team.ITeamStreamRepository param2 =
        (com.dorvario.domain.repository.team.ITeamStreamRepository) targetScope.getInstance(com.dorvario.domain.repository.team.ITeamStreamRepository.class);
    return new TeamSearchMembersForInviteToStreamUseCase(param1, param2);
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
  public boolean hasScopeAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
