/*
 * Creates FcmService objects for Toothpick. createInstance resolves the target scope, which is the
 * caller's own scope, constructs the service without arguments, and runs
 * FcmService__MemberInjector on it so its fields are set before it is returned. Every annotation
 * check answers false, so this factory does not mark the service for singleton or scoped reuse.
 */
package com.dorvario.ucaas.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FcmService__Factory implements Factory<FcmService> {
  private MemberInjector<FcmService> memberInjector = new FcmService__MemberInjector();

  @Override
  public FcmService createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FcmService fcmService = new FcmService();

    memberInjector.inject(fcmService, targetScope);
    return fcmService;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
