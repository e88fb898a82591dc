/*
 * Declares the chainable setters that Epoxy callers use to configure one full-width attachment
 * list row. AttachmentItemGenericListModel_ implements every method by storing the value and
 * returning itself, so calls can be chained in any order before the model is added to a
 * controller.
 */
package com.dorvario.teams.adapters.info.attachment.items;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dorvario.domain.entity.chat.AttachmentWithMessageEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The build-scope annotation marks this interface as a scope in Kotlin's model-building DSL, so
 * nested model lambdas cannot call an outer builder's setters without naming that builder.
 */
@EpoxyBuildScope
public interface AttachmentItemGenericListModelBuilder {

  AttachmentItemGenericListModelBuilder onBind(
      OnModelBoundListener<AttachmentItemGenericListModel_, AttachmentItemGenericList> listener
  );

  AttachmentItemGenericListModelBuilder onUnbind(
      OnModelUnboundListener<AttachmentItemGenericListModel_, AttachmentItemGenericList> listener
  );

  AttachmentItemGenericListModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AttachmentItemGenericListModel_, AttachmentItemGenericList> listener
  );

  AttachmentItemGenericListModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AttachmentItemGenericListModel_, AttachmentItemGenericList> listener
  );

  /**
   * The implementing model rejects null and records that this was called. Adding a model whose
   * image was never set throws IllegalStateException.
   */
  AttachmentItemGenericListModelBuilder image(AttachmentWithMessageEntity image);

  AttachmentItemGenericListModelBuilder name(String name);

  AttachmentItemGenericListModelBuilder date(CharSequence date);

  AttachmentItemGenericListModelBuilder size(String size);

  /**
   * This is required in the same way as image: null is refused at once, and a model without it
   * fails when added to a controller.
   */
  AttachmentItemGenericListModelBuilder download(AttachmentItem download);

  /**
   * Both click callbacks may be null, and the model clears them from the view on unbind.
   */
  AttachmentItemGenericListModelBuilder onClickOpen(Function0<Unit> onClickOpen);

  AttachmentItemGenericListModelBuilder onClickDownload(Function0<Unit> onClickDownload);

  /**
   * These overloads set the stable id Epoxy uses to match rows between builds, so each row in one
   * build needs a distinct id.
   */
  AttachmentItemGenericListModelBuilder id(long id);

  AttachmentItemGenericListModelBuilder id(long id, long id2);

  AttachmentItemGenericListModelBuilder id(CharSequence key);

  AttachmentItemGenericListModelBuilder id(CharSequence key, long id2);

  AttachmentItemGenericListModelBuilder id(CharSequence key, CharSequence... otherKeys);

  AttachmentItemGenericListModelBuilder id(Number... ids);

  AttachmentItemGenericListModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback
  );
}
