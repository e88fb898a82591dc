/*
 * Builds a MainCustomersPresenter from a TabLayoutHandlerListener and a CustomerCreateChatUseCase
 * taken from the scope, then injects its BaseMvpPresenter fields. The CustomersChatListHelper
 * factory also asks for TabLayoutHandlerListener, and the bottom-sheet presenter factory also asks
 * for CustomerCreateChatUseCase. Whether these objects share one instance therefore depends on how
 * the scope binds those types.
 */
package com.dorvario.customers.screens.content.main;

import com.dorvario.customers.util.tablayout.TabLayoutHandlerListener;
import com.dorvario.domain.usecase.chat.customer.CustomerCreateChatUseCase;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainCustomersPresenter__Factory implements Factory<MainCustomersPresenter> {
  private MemberInjector<BaseMvpPresenter> memberInjector =
      new BaseMvpPresenter__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public MainCustomersPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    MainCustomersPresenter mainCustomersPresenter =
        new MainCustomersPresenter(
            (TabLayoutHandlerListener) scope.getInstance(TabLayoutHandlerListener.class),
            (CustomerCreateChatUseCase) scope.getInstance(CustomerCreateChatUseCase.class)
        );
    memberInjector.inject(mainCustomersPresenter, scope);
    return mainCustomersPresenter;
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
