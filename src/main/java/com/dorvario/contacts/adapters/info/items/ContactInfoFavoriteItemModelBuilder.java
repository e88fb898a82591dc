/*
 * Declares chained setters for a favorite row model: id overloads, a span override, four lifecycle
 * listener hooks, the favorite state and a click callback, each returning the builder so that
 * calls can be chained.
 */
package com.dorvario.contacts.adapters.info.items;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dorvario.domain.type.contact.ContactTypeEnum;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder interface for {@link ContactInfoFavoriteItemModel_}.
 */
@EpoxyBuildScope
public interface ContactInfoFavoriteItemModelBuilder {
  /**
   * The id overloads accept a number, two numbers, text, several text parts, text with a number,
   * or several numbers as the row key.
   */
  ContactInfoFavoriteItemModelBuilder id(long id);

  ContactInfoFavoriteItemModelBuilder id(long id1, long id2);

  ContactInfoFavoriteItemModelBuilder id(CharSequence key);

  ContactInfoFavoriteItemModelBuilder id(CharSequence key1, CharSequence... keys);

  ContactInfoFavoriteItemModelBuilder id(CharSequence key, long id);

  ContactInfoFavoriteItemModelBuilder id(Number... ids);

  ContactInfoFavoriteItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * The listener types are fixed to ContactInfoFavoriteItemModel_ and ContactInfoFavoriteItem, so
   * the callbacks receive those concrete types.
   */
  ContactInfoFavoriteItemModelBuilder onBind(
      OnModelBoundListener<ContactInfoFavoriteItemModel_, ContactInfoFavoriteItem> onModelBoundListener);

  ContactInfoFavoriteItemModelBuilder onUnbind(
      OnModelUnboundListener<ContactInfoFavoriteItemModel_, ContactInfoFavoriteItem> onModelUnboundListener);

  ContactInfoFavoriteItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContactInfoFavoriteItemModel_, ContactInfoFavoriteItem> onModelVisibilityStateChangedListener);

  ContactInfoFavoriteItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ContactInfoFavoriteItemModel_, ContactInfoFavoriteItem> onModelVisibilityChangedListener);

  /**
   * The favorite state is passed as a ContactTypeEnum value, not as a boolean.
   */
  ContactInfoFavoriteItemModelBuilder isFavorite(ContactTypeEnum isFavorite);

  /**
   * A Kotlin callback that takes no arguments and returns Unit.
   */
  ContactInfoFavoriteItemModelBuilder onClick(Function0<Unit> onClick);
}
