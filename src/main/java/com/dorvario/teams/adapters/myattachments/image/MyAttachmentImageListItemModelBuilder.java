/*
 * Declares the chainable setters a caller uses to describe one image-attachment row before adding
 * it to an Epoxy controller: an id, the image and delete callback as content, plus bind, unbind,
 * visibility and span hooks. MyAttachmentImageListItemModel_ implements every one and returns
 * itself, so the calls can be chained in any order.
 */
package com.dorvario.teams.adapters.myattachments.image;

import android.net.Uri;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A builder interface to generate {@link com.airbnb.epoxy.EpoxyModel}s from {@link MyAttachmentImageListItem}. */
@EpoxyBuildScope
public interface MyAttachmentImageListItemModelBuilder {
  /**
   * The id overloads give the row the identity the controller uses to match it across rebuilds, so
   * each attachment needs a distinct id.
   */
  MyAttachmentImageListItemModelBuilder id(long id);

  MyAttachmentImageListItemModelBuilder id(long id, long id2);

  MyAttachmentImageListItemModelBuilder id(CharSequence id);

  MyAttachmentImageListItemModelBuilder id(CharSequence id, long id2);

  MyAttachmentImageListItemModelBuilder id(CharSequence id, CharSequence... otherIds);

  MyAttachmentImageListItemModelBuilder id(Number... ids);

  MyAttachmentImageListItemModelBuilder image(Uri image);

  MyAttachmentImageListItemModelBuilder onBind(
      OnModelBoundListener<MyAttachmentImageListItemModel_, MyAttachmentImageListItem> onModelBound);

  /**
   * The callback is a Kotlin no-argument function returning Unit, so a Java lambda must return
   * Unit.INSTANCE.
   */
  MyAttachmentImageListItemModelBuilder onClickDelete(Function0<Unit> onClickDelete);

  MyAttachmentImageListItemModelBuilder onUnbind(
      OnModelUnboundListener<MyAttachmentImageListItemModel_, MyAttachmentImageListItem> onModelUnbound);

  MyAttachmentImageListItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MyAttachmentImageListItemModel_, MyAttachmentImageListItem> onModelVisibilityChanged);

  MyAttachmentImageListItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyAttachmentImageListItemModel_, MyAttachmentImageListItem> onModelVisibilityStateChanged);

  MyAttachmentImageListItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
