/*
 * Lets Toothpick build an AttachmentsPresenter. createInstance resolves six dependencies from the
 * requesting scope: a Context, AttachmentSettings, an attachment-list use case, a document-opening
 * helper, a media-storage file use case and a FileProviderUtilListener. It passes them to the
 * constructor in that order, then injects the fields declared for BaseMvpPresenter. Unlike the
 * chat message and chat info presenters, it takes no InitParams from the scope. All annotation
 * flags return false, so the presenter is treated as unscoped.
 */
package com.dorvario.teams.screens.content.chat.info.attachment.image;

import android.content.Context;

import com.dorvario.data.util.file.FileProviderUtilListener;
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamGetAttachmentListUseCase;
import com.dorvario.domain.usecase.mediastorage.GetMediaStorageFileUseCase;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;
import com.dorvario.teams.util.chat.helper.TeamChatOpenDocumentAttachmentHelper;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AttachmentsPresenter__Factory implements Factory<AttachmentsPresenter> {
  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override
  public AttachmentsPresenter createInstance(Scope scope) {
    // targetScope is the scope passed in, so a binding made in a parent scope is also found here.
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    AttachmentSettings attachmentSettings = targetScope.getInstance(AttachmentSettings.class);
    TeamGetAttachmentListUseCase teamGetAttachmentListUseCase = targetScope.getInstance(TeamGetAttachmentListUseCase.class);
    TeamChatOpenDocumentAttachmentHelper teamChatOpenDocumentAttachmentHelper = targetScope.getInstance(TeamChatOpenDocumentAttachmentHelper.class);
    GetMediaStorageFileUseCase getMediaStorageFileUseCase = targetScope.getInstance(GetMediaStorageFileUseCase.class);
    FileProviderUtilListener fileProviderUtilListener = targetScope.getInstance(FileProviderUtilListener.class);
    AttachmentsPresenter attachmentsPresenter = new AttachmentsPresenter(context, attachmentSettings, teamGetAttachmentListUseCase, teamChatOpenDocumentAttachmentHelper, getMediaStorageFileUseCase, fileProviderUtilListener);
    memberInjector.inject(attachmentsPresenter, targetScope);
    // The base-class fields are already set by the time the caller receives the presenter.
    return attachmentsPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
