/*
 * Supplies DeleteFirebaseSubscriptionTokenUseCase to Toothpick by resolving the Firebase
 * repository from the requesting scope and wrapping it in a new use case. The annotation flags all
 * return false, so instances are not cached or bound to a scope.
 */
package com.dorvario.domain.usecase.firebase;

import com.dorvario.domain.repository.other.IFirebaseRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class DeleteFirebaseSubscriptionTokenUseCase__Factory implements Factory<DeleteFirebaseSubscriptionTokenUseCase>
{
  @Override
  public DeleteFirebaseSubscriptionTokenUseCase createInstance(Scope scope)
  {
    Scope targetScope = getTargetScope(scope);
    // The repository comes from the caller's scope; SendFirebaseSubscriptionTokenUseCase__Factory
    // resolves the same type the same way.
    IFirebaseRepository firebaseRepository = targetScope.getInstance(IFirebaseRepository.class);

    return new DeleteFirebaseSubscriptionTokenUseCase(firebaseRepository);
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
   * False means each injection asks this factory again.
   */
  @Override
  public boolean hasSingletonAnnotation()
  {
    return false;
  }
}
