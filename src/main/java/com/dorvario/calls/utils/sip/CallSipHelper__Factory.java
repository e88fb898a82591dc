/*
 * Builds CallSipHelper for Toothpick by constructor injection. It resolves an Android Context, the
 * linphone core Factory and CallGetSipProfileUseCase from the target scope, then passes them to
 * the constructor in that order. No member injection follows, and every annotation flag is false.
 */
package com.dorvario.calls.utils.sip;

import android.content.Context;

import com.dorvario.domain.usecase.call.CallGetSipProfileUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class CallSipHelper__Factory implements Factory<CallSipHelper> {
  @Override
  public CallSipHelper createInstance(Scope scope) {
    Scope targetScope = this.getTargetScope(scope);
    // All three dependencies must be resolvable from the given scope before a helper can be
    // created.
    Context context = targetScope.getInstance(Context.class);
    // The fully qualified name is needed because the imported toothpick.Factory already owns the
    // simple name Factory in this file.
    org.linphone.core.Factory factory = targetScope.getInstance(org.linphone.core.Factory.class);
    CallGetSipProfileUseCase callGetSipProfileUseCase = targetScope.getInstance(CallGetSipProfileUseCase.class);
    CallSipHelper callSipHelper = new CallSipHelper(context, factory, callGetSipProfileUseCase);
    return callSipHelper;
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
