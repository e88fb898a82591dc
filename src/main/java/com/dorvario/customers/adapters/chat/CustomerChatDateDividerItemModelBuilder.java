package com.dorvario.customers.adapters.chat;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link CustomerChatDateDividerItemModel_}.
 */
@EpoxyBuildScope
public interface CustomerChatDateDividerItemModelBuilder {

  /**
   * Required attribute. A null value throws IllegalArgumentException, and adding the model without
   * ever setting this throws IllegalStateException.
   */
  CustomerChatDateDividerItemModelBuilder dateDivider(String dateDivider);

  /**
   * Set an id to be used for this model in list diffing.
   */
  CustomerChatDateDividerItemModelBuilder id(long id);

  /**
   * Set an id to be used for this model in list diffing.
   */
  CustomerChatDateDividerItemModelBuilder id(long id1, long id2);

  /**
   * Set an id to be used for this model in list diffing.
   */
  CustomerChatDateDividerItemModelBuilder id(CharSequence key);

  /**
   * Set an id to be used for this model in list diffing.
   */
  CustomerChatDateDividerItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Set an id to be used for this model in list diffing.
   */
  CustomerChatDateDividerItemModelBuilder id(CharSequence key, long id);

  /**
   * Set an id to be used for this model in list diffing.
   */
  CustomerChatDateDividerItemModelBuilder id(Number... ids);

  /**
   * Set a callback that decides the span size of this model.
   */
  CustomerChatDateDividerItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * When models are compared, listeners count only as set or unset. Replacing one listener with
   * another does not change equality or the hash code.
   */
  CustomerChatDateDividerItemModelBuilder onBind(
      OnModelBoundListener<CustomerChatDateDividerItemModel_, CustomerChatDateDividerItem> listener);

  CustomerChatDateDividerItemModelBuilder onUnbind(
      OnModelUnboundListener<CustomerChatDateDividerItemModel_, CustomerChatDateDividerItem> listener);

  /**
   * The listener is called before the base model's own visibility handling.
   */
  CustomerChatDateDividerItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CustomerChatDateDividerItemModel_, CustomerChatDateDividerItem> listener);

  CustomerChatDateDividerItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CustomerChatDateDividerItemModel_, CustomerChatDateDividerItem> listener);
}
