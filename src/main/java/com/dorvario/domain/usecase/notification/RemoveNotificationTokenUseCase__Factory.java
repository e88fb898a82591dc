/*
 * Builds RemoveNotificationTokenUseCase objects for the Toothpick injector. createInstance pulls
 * an INotificationRepository from the scope it is given and hands it to the constructor. The flag
 * methods report that the class has no scope, singleton or releasable marking.
 */
package com.dorvario.domain.usecase.notification;

import com.dorvario.domain.repository.other.INotificationRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RemoveNotificationTokenUseCase__Factory implements Factory<RemoveNotificationTokenUseCase> {
  @Override
  public RemoveNotificationTokenUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Fails inside Toothpick if no INotificationRepository binding is reachable from this scope or
    // its parents.
    INotificationRepository param1 = (targetScope.getInstance(INotificationRepository.class));
    return new RemoveNotificationTokenUseCase(param1);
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
