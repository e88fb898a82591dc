/*
 * Creates LoginUseCase for Toothpick by fetching an IAuthRepository and an INotificationRepository
 * from the requesting scope and handing both to the constructor. Every annotation flag is false,
 * so the result is unscoped and each createInstance call makes a new instance. The repositories
 * themselves are whatever the scope bindings supply.
 */
package com.dorvario.domain.usecase.auth;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class LoginUseCase__Factory implements Factory<com.dorvario.domain.usecase.auth.LoginUseCase> {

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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public LoginUseCase createInstance(Scope scope) {
    // Retargeting does nothing here because getTargetScope returns the same scope.
    scope = getTargetScope(scope);
    com.dorvario.domain.repository.other.IAuthRepository iAuthRepository = (com.dorvario.domain.repository.other.IAuthRepository) scope.getInstance(com.dorvario.domain.repository.other.IAuthRepository.class);
    com.dorvario.domain.repository.other.INotificationRepository iNotificationRepository = (com.dorvario.domain.repository.other.INotificationRepository) scope.getInstance(com.dorvario.domain.repository.other.INotificationRepository.class);

    // The arguments follow the constructor order: the auth repository first, the notification
    // repository second.
    return new com.dorvario.domain.usecase.auth.LoginUseCase(iAuthRepository, iNotificationRepository);
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
