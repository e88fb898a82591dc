/*
 * Builds a CustomerChatMessageListHelper by resolving nine collaborators from the scope and
 * passing them to its constructor in order. These include a chat repository, several chat and user
 * use cases, a subscription interactor, the profile data store, a ChatFillingHandler and the chat
 * fragment's InitParams. No member injector runs here, so the helper gets every dependency through
 * its constructor.
 */
package com.dorvario.customers.util.chat.helper;

import com.dorvario.chatfilling.ChatFillingHandler;
import com.dorvario.customers.screens.content.chat.CustomerChatFragment;
import com.dorvario.customers.util.chat.interactor.CustomersChatSubscribeInteractor;
import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore;
import com.dorvario.domain.repository.customer.ICustomerChatRepository;
import com.dorvario.domain.usecase.chat.customer.CustomerGetChatMessageListUseCase;
import com.dorvario.domain.usecase.chat.customer.CustomerReadChatUseCase;
import com.dorvario.domain.usecase.chat.customer.CustomerSetNameUseCase;
import com.dorvario.domain.usecase.user.rest.GetUserByIdRestUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class CustomerChatMessageListHelper__Factory implements Factory<CustomerChatMessageListHelper> {
  @SuppressWarnings("unchecked")
  @Override public CustomerChatMessageListHelper createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CustomerChatMessageListHelper customerChatMessageListHelper =
        new CustomerChatMessageListHelper(
            (ICustomerChatRepository) scope.getInstance(ICustomerChatRepository.class),
            (CustomerSetNameUseCase) scope.getInstance(CustomerSetNameUseCase.class),
            (CustomerGetChatMessageListUseCase) scope.getInstance(CustomerGetChatMessageListUseCase.class),
            (CustomersChatSubscribeInteractor) scope.getInstance(CustomersChatSubscribeInteractor.class),
            (CustomerReadChatUseCase) scope.getInstance(CustomerReadChatUseCase.class),
            (GetUserByIdRestUseCase) scope.getInstance(GetUserByIdRestUseCase.class),
            (CustomerChatFragment.InitParams) scope.getInstance(CustomerChatFragment.InitParams.class),
            (MyProfileDataStore) scope.getInstance(MyProfileDataStore.class),
            (ChatFillingHandler) scope.getInstance(ChatFillingHandler.class)
        );
    // The helper is returned directly, with no field-injection step, unlike the presenter
    // factories.
    return customerChatMessageListHelper;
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
