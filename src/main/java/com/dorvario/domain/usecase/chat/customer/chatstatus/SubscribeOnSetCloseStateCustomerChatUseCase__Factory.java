package com.dorvario.domain.usecase.chat.customer.chatstatus;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class SubscribeOnSetCloseStateCustomerChatUseCase__Factory implements Factory<SubscribeOnSetCloseStateCustomerChatUseCase> {
  @Override
  public SubscribeOnSetCloseStateCustomerChatUseCase createInstance(Scope scope) {
    Scope toothpickTargetScope = getTargetScope(scope);
    // A binding for this interface must be visible from the scope, because an interface has no
    // constructor Toothpick could fall back on.
    com.dorvario.domain.repository.customer.ICustomerChatRepository param0 = (com.dorvario.domain.repository.customer.ICustomerChatRepository) toothpickTargetScope.getInstance(com.dorvario.domain.repository.customer.ICustomerChatRepository.class);
    return new SubscribeOnSetCloseStateCustomerChatUseCase(param0
    ); }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No fixed target scope is declared, so lookups run against the scope the request came from.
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
