/*
 * Builds a CustomersChatListPresenter from a single CustomersChatListHelper taken from the scope,
 * then injects the BaseMvpPresenter fields. The presenter is created with new on every call and no
 * scope or singleton flag is reported, so no shared instance of it is kept.
 */
package com.dorvario.customers.screens.content.chatlist;

import com.dorvario.customers.util.chat.helper.CustomersChatListHelper;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomersChatListPresenter__Factory implements Factory<CustomersChatListPresenter> {
  private MemberInjector<BaseMvpPresenter> memberInjector =
      new BaseMvpPresenter__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public CustomersChatListPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CustomersChatListPresenter customersChatListPresenter =
        new CustomersChatListPresenter(
            (CustomersChatListHelper) scope.getInstance(CustomersChatListHelper.class)
        );
    memberInjector.inject(customersChatListPresenter, scope);
    return customersChatListPresenter;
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
