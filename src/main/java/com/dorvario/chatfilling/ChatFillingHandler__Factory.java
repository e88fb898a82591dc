package com.dorvario.chatfilling;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Creates a ChatFillingHandler with no dependencies, for scopes that don't bind their own. No flag
 * is set, so each createInstance call returns a new handler.
 */
public final class ChatFillingHandler__Factory implements Factory<ChatFillingHandler> {
  @Override
  public ChatFillingHandler createInstance(Scope scope) {
    return new ChatFillingHandler();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
