/*
 * Creates a CustomerCreateChatBottomSheetPresenter around a CustomerCreateChatUseCase from the
 * scope. Unlike the fragment presenters, its fields are filled by the
 * BaseMvpBottomSheetDialogPresenter member injector. That makes the bottom-sheet base class, not
 * BaseMvpPresenter, the one whose injected fields are set after construction.
 */
package com.dorvario.customers.screens.content.createchat;

import com.dorvario.domain.usecase.chat.customer.CustomerCreateChatUseCase;
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter;
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerCreateChatBottomSheetPresenter__Factory implements Factory<CustomerCreateChatBottomSheetPresenter> {
  /**
   * The presenter is handed to this injector as its base type. The injector therefore works only
   * against BaseMvpBottomSheetDialogPresenter and knows nothing of the presenter subclass itself.
   */
  private MemberInjector<BaseMvpBottomSheetDialogPresenter> memberInjector =
      new BaseMvpBottomSheetDialogPresenter__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public CustomerCreateChatBottomSheetPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CustomerCreateChatBottomSheetPresenter customerCreateChatBottomSheetPresenter =
        new CustomerCreateChatBottomSheetPresenter(
            (CustomerCreateChatUseCase) scope.getInstance(CustomerCreateChatUseCase.class)
        );
    memberInjector.inject(customerCreateChatBottomSheetPresenter, scope);
    return customerCreateChatBottomSheetPresenter;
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
