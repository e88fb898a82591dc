/*
 * Produces GetSettingsUseCase objects for Toothpick: createInstance asks the given scope for an
 * ISettingsRepository and builds the use case around it. Every annotation query returns false,
 * leaving the object unscoped and uncached.
 */
package com.dorvario.domain.usecase.settings;

import com.dorvario.domain.repository.other.ISettingsRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetSettingsUseCase__Factory implements Factory<GetSettingsUseCase> {
  @Override
  public GetSettingsUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ISettingsRepository param1 = (targetScope.getInstance(ISettingsRepository.class));
    return new GetSettingsUseCase(param1);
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
    // Returning the incoming scope unchanged means the repository is sought there first, then in
    // parent scopes.
    return scope;
  }
}
