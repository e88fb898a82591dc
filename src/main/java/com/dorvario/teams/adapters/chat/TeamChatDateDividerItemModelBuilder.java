/*
 * Declares the chained setters through which callers configure a TeamChatDateDividerItemModel_
 * before it is added to an Epoxy controller. TeamChatDateDividerItemModel_ implements every method
 * by returning itself, so calls chain on the concrete type. dateDivider is required: the model
 * throws on addTo if it was never set.
 */
package com.dorvario.teams.adapters.chat;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to ease building {@link TeamChatDateDividerItem TeamChatDateDividerItemModels}.
 */
@EpoxyBuildScope
public interface TeamChatDateDividerItemModelBuilder {
    /**
     * Set the value for this field before building the model
     */
    TeamChatDateDividerItemModelBuilder dateDivider(String dateDivider);

    /**
     * The id overloads give the model the identity Epoxy uses to tell it apart from other models
     * across rebuilds.
     */
    TeamChatDateDividerItemModelBuilder id(long id);

    TeamChatDateDividerItemModelBuilder id(CharSequence key);

    TeamChatDateDividerItemModelBuilder id(long id1, long id2);

    TeamChatDateDividerItemModelBuilder id(CharSequence key1, long id2);

    TeamChatDateDividerItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    TeamChatDateDividerItemModelBuilder id(Number... keys);

    TeamChatDateDividerItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The listener types are tied to TeamChatDateDividerItemModel_ and TeamChatDateDividerItem, so
     * callbacks receive the concrete model and view without casts.
     */
    TeamChatDateDividerItemModelBuilder onBind(OnModelBoundListener<TeamChatDateDividerItemModel_, TeamChatDateDividerItem> listener);

    TeamChatDateDividerItemModelBuilder onUnbind(OnModelUnboundListener<TeamChatDateDividerItemModel_, TeamChatDateDividerItem> listener);

    TeamChatDateDividerItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TeamChatDateDividerItemModel_, TeamChatDateDividerItem> listener);

    TeamChatDateDividerItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TeamChatDateDividerItemModel_, TeamChatDateDividerItem> listener);

}
