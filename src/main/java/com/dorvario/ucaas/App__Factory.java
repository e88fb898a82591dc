/*
 * Creates App objects for Toothpick and fills their injected fields. createInstance resolves the
 * target scope, builds App with its no-argument constructor, then hands it to App__MemberInjector
 * before returning it. Every annotation flag is false, so instances are not cached.
 */
package com.dorvario.ucaas;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class App__Factory implements Factory<App> {
  /**
   * One injector instance is reused for every App this factory creates.
   */
  private MemberInjector<App> memberInjector = new App__MemberInjector();

  @Override
  public App createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    App app = new App();

    memberInjector.inject(app, targetScope);
    return app;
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
