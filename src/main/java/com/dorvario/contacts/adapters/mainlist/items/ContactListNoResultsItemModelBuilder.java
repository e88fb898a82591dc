/*
 * Declares the chained setters used to configure a ContactListNoResultsItemModel_: ids, bind and
 * unbind listeners, visibility listeners and span size. Each setter returns the builder, so calls
 * can be chained in one expression.
 */
package com.dorvario.contacts.adapters.mainlist.items;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface ContactListNoResultsItemModelBuilder {
  /**
   * The id overloads give the row its model id from a number, a pair of numbers, a string key, or
   * a key combined with other values.
   */
  ContactListNoResultsItemModelBuilder id(long id);

  ContactListNoResultsItemModelBuilder id(long id1, long id2);

  ContactListNoResultsItemModelBuilder id(CharSequence key);

  ContactListNoResultsItemModelBuilder id(CharSequence key, long id);

  ContactListNoResultsItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ContactListNoResultsItemModelBuilder id(Number... ids);

  /**
   * Bind and unbind listeners receive both the model and the ContactListNoResultsItem view it is
   * attached to.
   */
  ContactListNoResultsItemModelBuilder onBind(
      OnModelBoundListener<ContactListNoResultsItemModel_, ContactListNoResultsItem> onModelBoundListener);

  ContactListNoResultsItemModelBuilder onUnbind(
      OnModelUnboundListener<ContactListNoResultsItemModel_, ContactListNoResultsItem> onModelUnboundListener);

  ContactListNoResultsItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContactListNoResultsItemModel_, ContactListNoResultsItem> onModelVisibilityStateChangedListener);

  ContactListNoResultsItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ContactListNoResultsItemModel_, ContactListNoResultsItem> onModelVisibilityChangedListener);

  /**
   * Lets the caller supply a callback that decides how many grid spans this row occupies.
   */
  ContactListNoResultsItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
