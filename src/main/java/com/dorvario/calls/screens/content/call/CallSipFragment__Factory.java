/*
 * Creates CallSipFragment instances for Toothpick. The no-argument constructor runs first, then
 * CallSipFragment__MemberInjector fills the inherited dialog fields and the fragment's own helper
 * from the scope passed in. getTargetScope hands that scope back unchanged, and every call builds
 * a new fragment.
 */
package com.dorvario.calls.screens.content.call;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CallSipFragment__Factory implements Factory<com.dorvario.calls.screens.content.call.CallSipFragment> {
  /**
   * Unlike the presenter factories, this holds the fragment's own injector, so fields declared on
   * CallSipFragment are set as well as inherited ones.
   */
  private MemberInjector<com.dorvario.calls.screens.content.call.CallSipFragment> memberInjector = new com.dorvario.calls.screens.content.call.CallSipFragment__MemberInjector();

  @Override
  public com.dorvario.calls.screens.content.call.CallSipFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dorvario.calls.screens.content.call.CallSipFragment component = new com.dorvario.calls.screens.content.call.CallSipFragment();
    // Injection follows construction, so anything the constructor touches must not depend on
    // dtmfToneHelper or the base fields.
    memberInjector.inject(component, targetScope);
    return component;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
