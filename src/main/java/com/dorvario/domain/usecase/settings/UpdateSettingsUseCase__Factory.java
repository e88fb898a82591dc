/*
 * Builds UpdateSettingsUseCase objects for Toothpick. The single ISettingsRepository dependency
 * comes from the scope handed to createInstance, and the flag methods declare no scope, singleton
 * or releasable annotation on the class.
 */
package com.dorvario.domain.usecase.settings;

import com.dorvario.domain.repository.other.ISettingsRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class UpdateSettingsUseCase__Factory implements Factory<UpdateSettingsUseCase> {
  @Override
  public UpdateSettingsUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ISettingsRepository param1 = (targetScope.getInstance(ISettingsRepository.class));
    return new UpdateSettingsUseCase(param1);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * Because this returns false, Toothpick calls createInstance for every injection instead of
   * reusing one use case.
   */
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
