/*
 * Declares the chainable setters an Epoxy controller can call on a read-status row. It offers only
 * Epoxy's standard id, lifecycle-listener and span-size setters, with no content setters, so the
 * row's content cannot be set through this builder. Each method returns the builder, so calls
 * chain.
 */
package com.dorvario.teams.adapters.chat;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface TeamChatMessageReadStatusItemModelBuilder {

    /**
     * Epoxy uses the id to match this row between builds, so a stable id keeps the row from being
     * rebound or animated as a new item.
     */
    TeamChatMessageReadStatusItemModelBuilder id(long id);

    TeamChatMessageReadStatusItemModelBuilder id(long id1, long id2);

    TeamChatMessageReadStatusItemModelBuilder id(CharSequence key);

    TeamChatMessageReadStatusItemModelBuilder id(CharSequence key, long id);

    TeamChatMessageReadStatusItemModelBuilder id(CharSequence key, CharSequence... idTokens);

    TeamChatMessageReadStatusItemModelBuilder id(Number... ids);

    /**
     * The listener receives the model, the view and its adapter position after binding.
     */
    TeamChatMessageReadStatusItemModelBuilder onBind(
            OnModelBoundListener<TeamChatMessageReadStatusItemModel_, TeamChatMessageReadStatusItem>
                    listener

    );

    TeamChatMessageReadStatusItemModelBuilder onUnbind(
            OnModelUnboundListener<TeamChatMessageReadStatusItemModel_, TeamChatMessageReadStatusItem>
                    listener
    );

    TeamChatMessageReadStatusItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TeamChatMessageReadStatusItemModel_, TeamChatMessageReadStatusItem>
                    listener

    );

    TeamChatMessageReadStatusItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TeamChatMessageReadStatusItemModel_, TeamChatMessageReadStatusItem>
                    listener

    );

    /**
     * A callback that replaces the span size this row would otherwise take in a grid layout.
     */
    TeamChatMessageReadStatusItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
