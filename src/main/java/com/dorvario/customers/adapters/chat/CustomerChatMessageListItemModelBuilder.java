/*
 * Declares the chainable setter calls that configure one chat message row model: three text
 * values, an item id in several key forms, lifecycle and visibility listeners, and a span size
 * callback. Every call returns the builder, so calls can be chained.
 * CustomerChatMessageListItemModel_ implements each call and returns itself.
 */
package com.dorvario.customers.adapters.chat;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link CustomerChatMessageListItemModel_} instances.
 */
@com.airbnb.epoxy.EpoxyBuildScope
public interface CustomerChatMessageListItemModelBuilder {
    /**
     * In CustomerChatMessageListItemModel_, timeSend, fullName and message each reject null with
     * IllegalArgumentException, and all three must be set before the model is added to a
     * controller.
     */
    CustomerChatMessageListItemModelBuilder timeSend(String timeSend);

    CustomerChatMessageListItemModelBuilder fullName(String fullName);

    CustomerChatMessageListItemModelBuilder message(String message);

    CustomerChatMessageListItemModelBuilder id(long id);

    CustomerChatMessageListItemModelBuilder id(long id1, long id2);

    CustomerChatMessageListItemModelBuilder id(CharSequence key);

    CustomerChatMessageListItemModelBuilder id(CharSequence key1, long key2);

    CustomerChatMessageListItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CustomerChatMessageListItemModelBuilder id(Number... keys);

    /**
     * Each of the four listener setters stores a single listener, so a later call replaces the
     * earlier one.
     */
    CustomerChatMessageListItemModelBuilder onBind(
            OnModelBoundListener<CustomerChatMessageListItemModel_, CustomerChatMessageListItem> listener
    );

    CustomerChatMessageListItemModelBuilder onUnbind(OnModelUnboundListener<CustomerChatMessageListItemModel_,
            CustomerChatMessageListItem> listener
    );

    CustomerChatMessageListItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CustomerChatMessageListItemModel_,
                    CustomerChatMessageListItem> listener
    );

    CustomerChatMessageListItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CustomerChatMessageListItemModel_,
                    CustomerChatMessageListItem> listener
    );

    CustomerChatMessageListItemModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
