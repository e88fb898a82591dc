/*
 * Lets Toothpick build a KtorHttpProvider. A TokenHandler is resolved from the requesting scope
 * and handed to the constructor, and no scope, singleton or releasable flags are set.
 */
package com.dorvario.data.di.provider;

import com.dorvario.data.network.rest.TokenHandler;

import toothpick.Factory;
import toothpick.Scope;

public final class KtorHttpProvider__Factory implements Factory<KtorHttpProvider> {
  @Override
  public KtorHttpProvider createInstance(Scope scope) {
    // TokenHandler is the provider's only dependency. It must be bound in this scope or a parent
    // for the lookup to supply one.
    TokenHandler tokenHandler = getTargetScope(scope).getInstance(TokenHandler.class);
    return new KtorHttpProvider(tokenHandler);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The provider is created in the caller's scope, as no scope annotation pins it elsewhere.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
