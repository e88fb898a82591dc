/*
 * Produces ResetSettingsUseCase objects for Toothpick by resolving an ISettingsRepository from the
 * scope passed to createInstance and handing it to the constructor. The false flags mean the
 * result is neither bound to a scope nor kept as a singleton.
 */
package com.dorvario.domain.usecase.settings;

import com.dorvario.domain.repository.other.ISettingsRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ResetSettingsUseCase__Factory implements Factory<ResetSettingsUseCase> {
  @Override
  public ResetSettingsUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Toothpick throws here when the scope chain holds no ISettingsRepository binding.
    ISettingsRepository param1 = (targetScope.getInstance(ISettingsRepository.class));
    return new ResetSettingsUseCase(param1);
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
