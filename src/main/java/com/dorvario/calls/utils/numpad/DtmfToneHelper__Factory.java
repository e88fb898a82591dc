/*
 * Supplies DtmfToneHelper to Toothpick by plain construction: nothing is looked up in the scope
 * and no member injection follows.
 */
package com.dorvario.calls.utils.numpad;

import toothpick.Factory;
import toothpick.Scope;

public final class DtmfToneHelper__Factory implements Factory<DtmfToneHelper> {
  /**
   * Each call builds a new object and caches nothing, and all annotation flags report false, so no
   * scope or singleton rule is declared for this type.
   */
  @Override
  public DtmfToneHelper createInstance(Scope scope) {
    DtmfToneHelper dtmfToneHelper = new DtmfToneHelper();
    return dtmfToneHelper;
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
