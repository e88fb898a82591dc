/*
 * Builds a CustomersChatListHelper from four scope lookups: the profile data store, the chat-list
 * use case, the chat subscription interactor and the tab-layout listener. Only constructor
 * injection is used, and every has-annotation query answers false, so each createInstance call
 * returns a new helper.
 */
package com.dorvario.customers.util.chat.helper;

import com.dorvario.customers.util.chat.interactor.CustomersChatSubscribeInteractor;
import com.dorvario.customers.util.tablayout.TabLayoutHandlerListener;
import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore;
import com.dorvario.domain.usecase.chat.customer.CustomerGetChatListUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class CustomersChatListHelper__Factory implements Factory<CustomersChatListHelper> {
  @SuppressWarnings("unchecked")
  @Override public CustomersChatListHelper createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CustomersChatListHelper customersChatListHelper =
        new CustomersChatListHelper(
            (MyProfileDataStore) scope.getInstance(MyProfileDataStore.class),
            (CustomerGetChatListUseCase) scope.getInstance(CustomerGetChatListUseCase.class),
            (CustomersChatSubscribeInteractor) scope.getInstance(CustomersChatSubscribeInteractor.class),
            (TabLayoutHandlerListener) scope.getInstance(TabLayoutHandlerListener.class)
        );
    return customersChatListHelper;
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
