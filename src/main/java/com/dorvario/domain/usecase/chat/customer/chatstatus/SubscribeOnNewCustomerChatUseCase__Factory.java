/*
 * Builds a SubscribeOnNewCustomerChatUseCase for the Toothpick injector. createInstance looks up
 * an ICustomerChatRepository in the scope that getTargetScope returns and passes it to the use
 * case constructor. Every flag method reports no scope or singleton annotation, so Toothpick keeps
 * no shared instance and runs createInstance again for each request.
 */
package com.dorvario.domain.usecase.chat.customer.chatstatus;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class SubscribeOnNewCustomerChatUseCase__Factory implements Factory<SubscribeOnNewCustomerChatUseCase> {
  @Override
  public SubscribeOnNewCustomerChatUseCase createInstance(Scope scope) {
    Scope toothpickTargetScope = getTargetScope(scope);
    // The scope, or one of its parents, must hold a binding for this interface, because Toothpick
    // cannot construct an interface by itself.
    com.dorvario.domain.repository.customer.ICustomerChatRepository param0 = (com.dorvario.domain.repository.customer.ICustomerChatRepository) toothpickTargetScope.getInstance(com.dorvario.domain.repository.customer.ICustomerChatRepository.class);
    return new SubscribeOnNewCustomerChatUseCase(param0
    ); }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The caller's scope is returned unchanged, so the repository comes from wherever the use case
    // was requested.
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
  public boolean hasReleasableAnnotation() {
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
}
