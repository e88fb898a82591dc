/*
 * Builds SendFirebaseSubscriptionTokenUseCase for Toothpick: createInstance resolves the Firebase
 * repository from the caller's scope and passes it to the constructor. No annotation flag is set,
 * so each request yields a separate use case.
 */
package com.dorvario.domain.usecase.firebase;

import com.dorvario.domain.repository.other.IFirebaseRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SendFirebaseSubscriptionTokenUseCase__Factory implements Factory<SendFirebaseSubscriptionTokenUseCase>
{
  @Override
  public SendFirebaseSubscriptionTokenUseCase createInstance(Scope scope)
  {
    Scope targetScope = getTargetScope(scope);
    // Both token use cases share this repository type and look it up through the same scope.
    IFirebaseRepository firebaseRepository = targetScope.getInstance(IFirebaseRepository.class);

    return new SendFirebaseSubscriptionTokenUseCase(firebaseRepository);
  }

  @Override
    public Scope getTargetScope(Scope scope) 
  {
    Scope currentScope = scope;
    return currentScope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation()
  {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation()
  {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation()
  {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation()
  {
    return false;
  }

  /**
   * False stops Toothpick from keeping one shared instance of this use case.
   */
  @Override
  public boolean hasSingletonAnnotation()
  {
    return false;
  }
}
