/*
 * Creates TeamChatOpenDocumentAttachmentHelper objects for Toothpick. createInstance resolves a
 * Context, a GetMediaStorageFileUseCase and a FileProviderUtilListener from the scope and passes
 * them to the constructor in that order. The helper has no member injector, so it depends only on
 * what the constructor receives.
 */
package com.dorvario.teams.util.chat.helper;

import android.content.Context;

import com.dorvario.data.util.file.FileProviderUtilListener;
import com.dorvario.domain.usecase.mediastorage.GetMediaStorageFileUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamChatOpenDocumentAttachmentHelper__Factory implements Factory<TeamChatOpenDocumentAttachmentHelper> {

  @Override
  public TeamChatOpenDocumentAttachmentHelper createInstance(Scope scope) {
    // All three lookups use the scope returned by getTargetScope, which is the caller's scope
    // unchanged.
    scope = getTargetScope(scope);
    Context context = scope.getInstance(Context.class);
    GetMediaStorageFileUseCase getMediaStorageFileUseCase = scope.getInstance(GetMediaStorageFileUseCase.class);
    // If any of the three lookups fails, no helper is constructed.
    FileProviderUtilListener fileProviderUtilListener = scope.getInstance(FileProviderUtilListener.class);
    TeamChatOpenDocumentAttachmentHelper teamChatOpenDocumentAttachmentHelper = new TeamChatOpenDocumentAttachmentHelper(context, getMediaStorageFileUseCase, fileProviderUtilListener);
    return teamChatOpenDocumentAttachmentHelper;
  }

  /**
   * With every flag false, a new helper is made on each call.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
