/*
 * Declares the chainable setters an Epoxy controller calls to configure a row that summarises a
 * message thread. Besides Epoxy's standard id, listener and span-size setters, it takes a click
 * handler, a list of member strings and a reply count. Each method returns the builder, so the
 * setters can be called in any order in one chained expression.
 */
package com.dorvario.teams.adapters.chat;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface TeamChatMessageThreadListItemModelBuilder {

    /**
     * Epoxy matches this row between builds by its id, so the id should stay the same for the same
     * thread.
     */
    TeamChatMessageThreadListItemModelBuilder id(long id);

    TeamChatMessageThreadListItemModelBuilder id(long id1, long id2);

    TeamChatMessageThreadListItemModelBuilder id(CharSequence key);

    TeamChatMessageThreadListItemModelBuilder id(CharSequence key, long id);

    TeamChatMessageThreadListItemModelBuilder id(CharSequence key, CharSequence... idTokens);

    TeamChatMessageThreadListItemModelBuilder id(Number... ids);

    /**
     * The listener receives the model, the view and its position once binding completes.
     */
    TeamChatMessageThreadListItemModelBuilder onBind(
            OnModelBoundListener<TeamChatMessageThreadListItemModel_, TeamChatMessageThreadListItem>
                    listener

    );

    TeamChatMessageThreadListItemModelBuilder onUnbind(
            OnModelUnboundListener<TeamChatMessageThreadListItemModel_, TeamChatMessageThreadListItem>
                    listener
    );

    TeamChatMessageThreadListItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TeamChatMessageThreadListItemModel_, TeamChatMessageThreadListItem>
                    listener

    );

    TeamChatMessageThreadListItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TeamChatMessageThreadListItemModel_, TeamChatMessageThreadListItem>
                    listener

    );

    TeamChatMessageThreadListItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * A Kotlin lambda with no arguments, typed as Function0 returning Unit so Java code can pass
     * it.
     */
    TeamChatMessageThreadListItemModelBuilder onClick(Function0<Unit> onClick);

    /**
     * Member entries are plain strings.
     */
    TeamChatMessageThreadListItemModelBuilder memberList(List<String> memberList);

    /**
     * The number of replies as a plain int.
     */
    TeamChatMessageThreadListItemModelBuilder repliesCount(int repliesCount);
}
