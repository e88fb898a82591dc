/*
 * Lets the Toothpick dependency injection library build a CustomersChatSubscribeInteractor.
 * Toothpick calls createInstance with the scope that asked for the interactor. getTargetScope
 * returns that same scope, and six chat subscription use cases are looked up there and passed to
 * the constructor. The has* methods all report false, so the class carries no scope, singleton or
 * releasable marking that would make Toothpick cache or release the instance.
 */
package com.dorvario.customers.util.chat.interactor;

import com.dorvario.domain.usecase.chat.customer.CustomerSubscribeOnChangeNameUseCase;
import com.dorvario.domain.usecase.chat.customer.CustomerSubscribeOnNewChatMessageChatUseCase;
import com.dorvario.domain.usecase.chat.customer.CustomerSubscribeOnReadChatUseCase;
import com.dorvario.domain.usecase.chat.customer.chatstatus.SubscribeOnNewCustomerChatUseCase;
import com.dorvario.domain.usecase.chat.customer.chatstatus.SubscribeOnSetCloseStateCustomerChatUseCase;
import com.dorvario.domain.usecase.chat.customer.chatstatus.SubscribeOnSetOpenStateCustomerChatUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class CustomersChatSubscribeInteractor__Factory implements Factory<CustomersChatSubscribeInteractor> {
  @Override
  public CustomersChatSubscribeInteractor createInstance(Scope scope) {
    // The target scope is worked out once, so all six lookups below go to the same scope.
    Scope targetScope = getTargetScope(scope);
    // Each use case is fetched separately. Toothpick resolves it from this scope or its parents,
    // so a binding placed only in a child scope would not be seen here.
    SubscribeOnNewCustomerChatUseCase subscribeOnNewCustomerChatUseCase = targetScope.getInstance(SubscribeOnNewCustomerChatUseCase.class);
    SubscribeOnSetOpenStateCustomerChatUseCase subscribeOnSetOpenStateCustomerChatUseCase = targetScope.getInstance(SubscribeOnSetOpenStateCustomerChatUseCase.class);
    SubscribeOnSetCloseStateCustomerChatUseCase subscribeOnSetCloseStateCustomerChatUseCase = targetScope.getInstance(SubscribeOnSetCloseStateCustomerChatUseCase.class);
    CustomerSubscribeOnNewChatMessageChatUseCase customerSubscribeOnNewChatMessageChatUseCase = targetScope.getInstance(CustomerSubscribeOnNewChatMessageChatUseCase.class);
    CustomerSubscribeOnChangeNameUseCase customerSubscribeOnChangeNameUseCase = targetScope.getInstance(CustomerSubscribeOnChangeNameUseCase.class);
    CustomerSubscribeOnReadChatUseCase customerSubscribeOnReadChatUseCase = targetScope.getInstance(CustomerSubscribeOnReadChatUseCase.class);
    // The arguments follow the constructor's parameter list: the three chat-status subscriptions
    // first, then new-message, name-change and read subscriptions.
    return new CustomersChatSubscribeInteractor(subscribeOnNewCustomerChatUseCase, subscribeOnSetOpenStateCustomerChatUseCase, subscribeOnSetCloseStateCustomerChatUseCase, customerSubscribeOnNewChatMessageChatUseCase, customerSubscribeOnChangeNameUseCase, customerSubscribeOnReadChatUseCase);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Handing the caller's scope back means the interactor belongs to whichever scope requested
    // it, not to a fixed annotated one.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Since this is false, Toothpick is not asked to keep a single shared interactor.
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
