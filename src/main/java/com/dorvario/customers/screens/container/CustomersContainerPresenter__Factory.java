/*
 * Builds a CustomersContainerPresenter for Toothpick. createInstance takes the Android Context
 * from the given scope and passes it to the constructor. It then runs the BaseMvpPresenter member
 * injector, so the fields declared on that base class are filled from the same scope before the
 * presenter is returned.
 */
package com.dorvario.customers.screens.container;

import android.content.Context;

import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomersContainerPresenter__Factory implements Factory<CustomersContainerPresenter> {
  private MemberInjector<BaseMvpPresenter> memberInjector =
      new BaseMvpPresenter__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public CustomersContainerPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CustomersContainerPresenter customersContainerPresenter =
        new CustomersContainerPresenter(
            (Context) scope.getInstance(Context.class)
        );
    // Field injection can only run once the object exists, so it comes after construction.
    // Skipping it would leave the base class's injected fields unset.
    memberInjector.inject(customersContainerPresenter, scope);
    return customersContainerPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
