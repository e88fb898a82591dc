/*
 * Supplies SendNotificationTokenUseCase instances to Toothpick by resolving one
 * INotificationRepository from the requesting scope and passing it to the constructor. Every flag
 * method answers false, so the instance is neither scope-bound nor cached.
 */
package com.dorvario.domain.usecase.notification;

import com.dorvario.domain.repository.other.INotificationRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class SendNotificationTokenUseCase__Factory implements Factory<SendNotificationTokenUseCase> {
  @Override
  public SendNotificationTokenUseCase createInstance(Scope scope) {
    // getTargetScope returns its argument, so dependency lookup happens in the very scope that
    // asked for the use case.
    Scope targetScope = getTargetScope(scope);
    INotificationRepository param1 = (targetScope.getInstance(INotificationRepository.class));
    return new SendNotificationTokenUseCase(param1);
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
