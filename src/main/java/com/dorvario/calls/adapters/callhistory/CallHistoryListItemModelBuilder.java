/*
 * Declares the chainable setters used to configure one call history row model before it goes into
 * an Epoxy controller. Every setter returns the builder, so calls can be strung together, and
 * CallHistoryListItemModel_ supplies the implementation.
 */
package com.dorvario.calls.adapters.callhistory;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A convenience interface for building CallHistoryListItemModel_ instances in a fluent way.
 */
 @EpoxyBuildScope
public interface CallHistoryListItemModelBuilder {
  /**
   * The id overloads all set the row's identity from longs, text or numbers; keeping it stable
   * across rebuilds lets Epoxy match an old row with its new model.
   */
  CallHistoryListItemModelBuilder id(long p0);

  CallHistoryListItemModelBuilder id(long p0, long p1);

  CallHistoryListItemModelBuilder id(CharSequence p0);

  CallHistoryListItemModelBuilder id(CharSequence p0, long p1);

  CallHistoryListItemModelBuilder id(CharSequence p0, CharSequence... p1);

  CallHistoryListItemModelBuilder id(Number... p0);

  /**
   * Required: the implementation throws on null, and its addTo throws if this setter was never
   * called.
   */
  CallHistoryListItemModelBuilder dateTime(String dateTime);

  /**
   * Each listener hook receives the concrete model and its CallHistoryListItem view, so callers
   * need no casts.
   */
  CallHistoryListItemModelBuilder onBind(
      OnModelBoundListener<CallHistoryListItemModel_, CallHistoryListItem> p0);

  CallHistoryListItemModelBuilder onUnbind(
      OnModelUnboundListener<CallHistoryListItemModel_, CallHistoryListItem> p0);

  CallHistoryListItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CallHistoryListItemModel_, CallHistoryListItem> p0);

  CallHistoryListItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CallHistoryListItemModel_, CallHistoryListItem> p0);

  CallHistoryListItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);
}
