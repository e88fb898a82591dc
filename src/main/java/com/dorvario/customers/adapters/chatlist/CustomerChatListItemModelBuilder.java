/*
 * Lists the fluent setters for configuring a chat-list row model. Every setter returns the
 * builder, so calls can be chained. The setters cover identity (the id overloads), display data
 * (avatar, name, last message, send time, unread count), a click action, span sizing, and bind,
 * unbind and visibility callbacks.
 */
package com.dorvario.customers.adapters.chatlist;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * This Epoxy annotation marks a builder scope. In Kotlin build blocks, it keeps nested builders
 * from implicitly calling this builder's methods.
 */
@EpoxyBuildScope
public interface CustomerChatListItemModelBuilder {

    CustomerChatListItemModelBuilder id(long id);

    CustomerChatListItemModelBuilder id(long id, long id2);

    CustomerChatListItemModelBuilder id(CharSequence key);

    CustomerChatListItemModelBuilder id(CharSequence key, long id);

    /**
     * Several keys together form one id, so rows can be identified by more than one value.
     */
    CustomerChatListItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CustomerChatListItemModelBuilder id(Number... ids);

    CustomerChatListItemModelBuilder avatar(String avatar);

    CustomerChatListItemModelBuilder fullName(String fullName);

    CustomerChatListItemModelBuilder lastMessage(String lastMessage);

    CustomerChatListItemModelBuilder timeSend(String timeSend);

    /**
     * Takes a primitive int, so the unread count cannot be null.
     */
    CustomerChatListItemModelBuilder newMessageCounter(int newMessageCounter);

    /**
     * Uses Kotlin's Function0<Unit>, so Kotlin callers pass a lambda directly. Java callers must
     * return Unit.INSTANCE.
     */
    CustomerChatListItemModelBuilder onClick(Function0<Unit> onClick);

    CustomerChatListItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    CustomerChatListItemModelBuilder onBind(OnModelBoundListener<CustomerChatListItemModel_, CustomerChatListItem> onModelBoundListener);

    CustomerChatListItemModelBuilder onUnbind(OnModelUnboundListener<CustomerChatListItemModel_, CustomerChatListItem> onModelUnboundListener);

    CustomerChatListItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CustomerChatListItemModel_, CustomerChatListItem> onModelVisibilityStateChangedListener);

    CustomerChatListItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CustomerChatListItemModel_, CustomerChatListItem> onModelVisibilityChangedListener);
}
