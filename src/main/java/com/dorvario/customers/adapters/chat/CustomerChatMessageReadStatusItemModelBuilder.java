/*
 * Declares the chainable calls that configure a read-status row model in the same chat list.
 * Unlike the message row builder, it takes no text values, only an item id, bound and unbound
 * listeners, visibility listeners and a span size callback. Each call returns the builder, so a
 * caller can set an id and any listeners in one chained expression.
 */
package com.dorvario.customers.adapters.chat;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link CustomerChatMessageReadStatusItemModel_} instances.
 */
@com.airbnb.epoxy.EpoxyBuildScope
public interface CustomerChatMessageReadStatusItemModelBuilder {
    /**
     * The id overloads accept one number, two numbers, a text key, a text key with a number,
     * several text keys, or any count of numbers, so callers can key a row by whatever identifies
     * it.
     */
    CustomerChatMessageReadStatusItemModelBuilder id(long id);

    CustomerChatMessageReadStatusItemModelBuilder id(long id1, long id2);

    CustomerChatMessageReadStatusItemModelBuilder id(CharSequence key);

    CustomerChatMessageReadStatusItemModelBuilder id(CharSequence key1, long key2);

    CustomerChatMessageReadStatusItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CustomerChatMessageReadStatusItemModelBuilder id(Number... keys);

    CustomerChatMessageReadStatusItemModelBuilder onBind(
            OnModelBoundListener<CustomerChatMessageReadStatusItemModel_, CustomerChatMessageReadStatusItem> listener
    );

    CustomerChatMessageReadStatusItemModelBuilder onUnbind(OnModelUnboundListener<CustomerChatMessageReadStatusItemModel_, CustomerChatMessageReadStatusItem> listener
    );

    CustomerChatMessageReadStatusItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CustomerChatMessageReadStatusItemModel_, CustomerChatMessageReadStatusItem> listener
    );

    CustomerChatMessageReadStatusItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CustomerChatMessageReadStatusItemModel_, CustomerChatMessageReadStatusItem> listener
    );

    CustomerChatMessageReadStatusItemModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
