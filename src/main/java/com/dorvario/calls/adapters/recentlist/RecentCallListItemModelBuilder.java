/*
 * Declares the chainable setters a controller uses to configure one recent-call row model. Every
 * method returns the builder itself, so calls such as id, fullName and onClick can be strung
 * together in one expression. The bind, unbind and visibility listeners are typed to the model
 * RecentCallListItemModel_ and the view RecentCallListItem.
 */
package com.dorvario.calls.adapters.recentlist;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface RecentCallListItemModelBuilder {
  RecentCallListItemModelBuilder id(long id);

  RecentCallListItemModelBuilder id(long id1, long id2);

  RecentCallListItemModelBuilder id(CharSequence id);

  RecentCallListItemModelBuilder id(CharSequence id1, long id2);

  RecentCallListItemModelBuilder id(CharSequence id1, CharSequence... id2);

  /**
   * The id overloads accept numbers, text or mixes of them to form one item id.
   */
  RecentCallListItemModelBuilder id(Number... ids);

  RecentCallListItemModelBuilder onBind(
      OnModelBoundListener<RecentCallListItemModel_, RecentCallListItem> listener);

  RecentCallListItemModelBuilder onUnbind(
      OnModelUnboundListener<RecentCallListItemModel_, RecentCallListItem> listener);

  RecentCallListItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RecentCallListItemModel_, RecentCallListItem> listener);

  RecentCallListItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RecentCallListItemModel_, RecentCallListItem> listener);

  /**
   * RecentCallListItemModel_ rejects null here and refuses to be added to a controller until this
   * has been called.
   */
  RecentCallListItemModelBuilder fullName(String fullName);

  RecentCallListItemModelBuilder onClick(Function0<Unit> onClick);

  RecentCallListItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
