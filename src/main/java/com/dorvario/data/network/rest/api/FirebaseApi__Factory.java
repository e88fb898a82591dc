/*
 * Creates FirebaseApi instances by calling the no-argument constructor and then injecting the
 * fields declared in BaseApi, taken from the scope the factory is called with.
 */
package com.dorvario.data.network.rest.api;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FirebaseApi__Factory implements Factory<FirebaseApi> {
  /**
   * Typed as a MemberInjector of BaseApi because the injected fields belong to BaseApi; one
   * injector serves every instance this factory makes.
   */
  private MemberInjector<BaseApi> memberInjector = new BaseApi__MemberInjector();

  @Override
  public FirebaseApi createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FirebaseApi firebaseApi = new FirebaseApi();
    memberInjector.inject(firebaseApi, targetScope);
    return firebaseApi;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }
}
