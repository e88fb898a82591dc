/*
 * Lets Toothpick create a SocketIO object. A TokenHandler is resolved from the requesting scope
 * and passed to the constructor.
 */
package com.dorvario.data.di.provider;

import com.dorvario.data.network.rest.TokenHandler;

import toothpick.Factory;
import toothpick.Scope;

public final class SocketIO__Factory implements Factory<SocketIO> {
  @Override
  public SocketIO createInstance(Scope scope) {
    // The TokenHandler comes from the injection graph, so the same binding feeds both this and
    // KtorHttpProvider's factory.
    TokenHandler tokenHandler = getTargetScope(scope).getInstance(TokenHandler.class);
    return new SocketIO(tokenHandler);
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // False means the class does not ask Toothpick to share one SocketIO across requests.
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
