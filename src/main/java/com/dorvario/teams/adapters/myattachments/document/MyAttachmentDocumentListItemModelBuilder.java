/*
 * Declares the chainable setters of MyAttachmentDocumentListItemModel_: id overloads, a name
 * string, a delete-click callback, span sizing, and bound, unbound and visibility listeners. Every
 * method returns the builder so calls can be chained, and @EpoxyBuildScope marks the interface for
 * Epoxy's builder scope.
 */
package com.dorvario.teams.adapters.myattachments.document;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder interface with the setters of {@link MyAttachmentDocumentListItemModel_}.
 */
@EpoxyBuildScope
public interface MyAttachmentDocumentListItemModelBuilder {
  MyAttachmentDocumentListItemModelBuilder id(long id);

  MyAttachmentDocumentListItemModelBuilder id(long id1, long id2);

  MyAttachmentDocumentListItemModelBuilder id(CharSequence key);

  /**
   * Combines one key with any number of further keys into a single id.
   */
  MyAttachmentDocumentListItemModelBuilder id(CharSequence key1, CharSequence... key2s);

  MyAttachmentDocumentListItemModelBuilder id(CharSequence key1, long key2);

  MyAttachmentDocumentListItemModelBuilder id(Number... ids);

  MyAttachmentDocumentListItemModelBuilder name(String name);

  /**
   * The parameter is named onClick, but the setter stores it as the delete-click callback.
   */
  MyAttachmentDocumentListItemModelBuilder onClickDelete(Function0<Unit> onClick);

  /**
   * Lets the item override how many grid spans it takes.
   */
  MyAttachmentDocumentListItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  MyAttachmentDocumentListItemModelBuilder onBind(
      OnModelBoundListener<MyAttachmentDocumentListItemModel_, MyAttachmentDocumentListItem> listener);

  MyAttachmentDocumentListItemModelBuilder onUnbind(
      OnModelUnboundListener<MyAttachmentDocumentListItemModel_, MyAttachmentDocumentListItem> listener);

  MyAttachmentDocumentListItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyAttachmentDocumentListItemModel_, MyAttachmentDocumentListItem> listener);

  MyAttachmentDocumentListItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MyAttachmentDocumentListItemModel_, MyAttachmentDocumentListItem> listener);
}
