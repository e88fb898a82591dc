/*
 * Declares a chainable builder for one chat-list row: each method sets one property or listener
 * and returns the same builder, so calls can be strung together inside an Epoxy build scope. The
 * id overloads give the row its identity, and the other setters supply display values and
 * callbacks.
 */
package com.dorvario.teams.adapters.teamchats;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dorvario.domain.type.chat.TeamChatTypeEnum;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for creating Epoxy models of {@link TeamChatListItem}.
 */
@EpoxyBuildScope
public interface TeamChatListItemModelBuilder {

    /**
     * Epoxy matches models across list updates by a long id, and these overloads turn longs,
     * strings or numbers into that id, so each chat row needs inputs distinct from every other
     * row's.
     */
    TeamChatListItemModelBuilder id(long id);

    TeamChatListItemModelBuilder id(long id1, long id2);

    TeamChatListItemModelBuilder id(CharSequence key);

    TeamChatListItemModelBuilder id(CharSequence key, long id);

    TeamChatListItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    TeamChatListItemModelBuilder id(Number... ids);

    /**
     * Only matters in a grid layout, where the callback chooses how many columns this row spans.
     */
    TeamChatListItemModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    TeamChatListItemModelBuilder isAdmin(boolean isAdmin);

    TeamChatListItemModelBuilder title(String title);

    TeamChatListItemModelBuilder chatId(int chatId);

    TeamChatListItemModelBuilder thisMyChat(boolean isMyChat);

    TeamChatListItemModelBuilder timeSend(String timeSend);

    TeamChatListItemModelBuilder streamTypeTitle(int streamTypeName);

    TeamChatListItemModelBuilder avatar(Pair<String, ? extends TeamChatTypeEnum> typeEnum);

    TeamChatListItemModelBuilder lastMessage(String lastMessage);

    TeamChatListItemModelBuilder newMessageCounter(int newMessageCounter);

    TeamChatListItemModelBuilder userStatus(boolean userStatus);

    TeamChatListItemModelBuilder showStreamCall(boolean showStreamCall);

    /**
     * Takes a Kotlin no-argument function returning Unit, so Kotlin lambdas can be passed
     * directly.
     */
    TeamChatListItemModelBuilder onClick(Function0<Unit> listener);

    /**
     * Bind and unbind listeners receive both the model and its view.
     */
    TeamChatListItemModelBuilder onBind(
            OnModelBoundListener<TeamChatListItemModel_, TeamChatListItem> listener);

    TeamChatListItemModelBuilder onUnbind(
            OnModelUnboundListener<TeamChatListItemModel_, TeamChatListItem> listener);

    /**
     * Visibility callbacks fire only while an Epoxy visibility tracker is attached to the list.
     */
    TeamChatListItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TeamChatListItemModel_, TeamChatListItem> listener);

    TeamChatListItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TeamChatListItemModel_, TeamChatListItem> listener);
}
