/*
 * Declares the chainable setters for configuring one image grid cell: lifecycle listeners, an
 * open-click callback, the image given as a String, id overloads and a span-size override. Each
 * method returns the builder so calls can be chained.
 */
package com.dorvario.teams.adapters.info.attachment.items;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface AttachmentItemImageGridModelBuilder {

  /**
   * The listeners are typed to the grid model and AttachmentItemImageGrid, so callbacks receive
   * those concrete types.
   */
  AttachmentItemImageGridModelBuilder onBind(
      OnModelBoundListener<AttachmentItemImageGridModel_, AttachmentItemImageGrid> listener
  );

  AttachmentItemImageGridModelBuilder onUnbind(
      OnModelUnboundListener<AttachmentItemImageGridModel_, AttachmentItemImageGrid> listener
  );

  AttachmentItemImageGridModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AttachmentItemImageGridModel_, AttachmentItemImageGrid> listener
  );

  AttachmentItemImageGridModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AttachmentItemImageGridModel_, AttachmentItemImageGrid> listener
  );

  AttachmentItemImageGridModelBuilder onClickOpen(Function0<Unit> onClickOpen);

  /**
   * The image is given as a String here, whereas the list row builder takes an attachment entity.
   */
  AttachmentItemImageGridModelBuilder image(String image);

  /**
   * These overloads set the stable id Epoxy uses to match cells between builds, so ids must be
   * distinct within one build.
   */
  AttachmentItemImageGridModelBuilder id(long id);

  AttachmentItemImageGridModelBuilder id(long id, long id2);

  AttachmentItemImageGridModelBuilder id(CharSequence key);

  AttachmentItemImageGridModelBuilder id(CharSequence key, long id2);

  AttachmentItemImageGridModelBuilder id(CharSequence key, CharSequence... otherKeys);

  AttachmentItemImageGridModelBuilder id(Number... ids);

  /**
   * The callback receives the total span count, the position and the item count, and it returns
   * how many spans this cell occupies.
   */
  AttachmentItemImageGridModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback
  );
}
