/*
 * Creates GetMediaStorageFileUseCase for Toothpick by taking the media storage repository from the
 * scope passed in and handing it to the constructor. Every annotation flag is false, so the use
 * case is not cached and a new one is built per injection.
 */
package com.dorvario.domain.usecase.mediastorage;

import com.dorvario.domain.repository.other.IMediaStorageRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetMediaStorageFileUseCase__Factory implements Factory<GetMediaStorageFileUseCase>
{
  @Override
  public GetMediaStorageFileUseCase createInstance(Scope scope)
  {
    Scope targetScope = getTargetScope(scope);
    // The lookup uses the caller's scope as is, so the repository must be bound where it is
    // visible.
    IMediaStorageRepository mediaStorageRepository = targetScope.getInstance(IMediaStorageRepository.class);

    return new GetMediaStorageFileUseCase(mediaStorageRepository);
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
   * With this false, createInstance runs on every request for the use case.
   */
  @Override
  public boolean hasSingletonAnnotation()
  {
    return false;
  }
}
