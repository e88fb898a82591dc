/*
 * Toothpick creates FirebaseRepository here: one FirebaseApi lookup in the requesting scope, then
 * the constructor, with a new repository per call.
 */
package com.dorvario.data.repository.other;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class FirebaseRepository__Factory implements Factory<FirebaseRepository> {
  @Override
  public FirebaseRepository createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // If the scope cannot provide FirebaseApi the lookup fails before construction, leaving no
    // partly built repository.
    com.dorvario.data.network.rest.api.FirebaseApi firebaseApi = scope.getInstance(com.dorvario.data.network.rest.api.FirebaseApi.class);
    FirebaseRepository firebaseRepository = new FirebaseRepository(firebaseApi);
    return firebaseRepository;
  }

  /**
   * No scope annotation, so the scope passed in is kept.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
