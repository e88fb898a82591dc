/*
 * Builds a CustomerChatPresenter. It resolves a GlobalRouter and a CustomerChatMessageListHelper
 * from the scope, passes them to the constructor in that order, then fills the BaseMvpPresenter
 * fields through the member injector. Every has-annotation query answers false, and createInstance
 * always calls new, so each call yields a fresh presenter rather than a shared one.
 */
package com.dorvario.customers.screens.content.chat;

import com.dorvario.customers.util.chat.helper.CustomerChatMessageListHelper;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;
import com.dorvario.navigation.custom.router.GlobalRouter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerChatPresenter__Factory implements Factory<CustomerChatPresenter> {
  private MemberInjector<BaseMvpPresenter> memberInjector =
      new BaseMvpPresenter__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public CustomerChatPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CustomerChatPresenter customerChatPresenter =
        new CustomerChatPresenter(
            (GlobalRouter) scope.getInstance(GlobalRouter.class),
            (CustomerChatMessageListHelper) scope.getInstance(CustomerChatMessageListHelper.class)
        );
    memberInjector.inject(customerChatPresenter, scope);
    return customerChatPresenter;
  }

  /**
   * The scope comes back unchanged, so dependencies are drawn from whatever scope the caller
   * passed in rather than from one named by an annotation.
   */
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
