package com.dorvario.domain.usecase.chat.customer.chatstatus;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class SubscribeOnSetOpenStateCustomerChatUseCase__Factory implements Factory<SubscribeOnSetOpenStateCustomerChatUseCase> {
  @Override
  public SubscribeOnSetOpenStateCustomerChatUseCase createInstance(Scope scope) {
    Scope toothpickTargetScope = getTargetScope(scope);
    // The cast is needed because getInstance returns an untyped value here. The cast is to the
    // exact class that was requested, so it matches that binding.
    com.dorvario.domain.repository.customer.ICustomerChatRepository param0 = (com.dorvario.domain.repository.customer.ICustomerChatRepository) toothpickTargetScope.getInstance(com.dorvario.domain.repository.customer.ICustomerChatRepository.class);
    return new SubscribeOnSetOpenStateCustomerChatUseCase(param0
    ); }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope means the dependency follows whichever scope injects this use
    // case.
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
