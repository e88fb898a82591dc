package com.dorvario.teams.adapters.thread.message;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dorvario.domain.storage.team.chat.TeamChatMessageStorageData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for creating {@link TeamThreadMessageListItemModel_} models.
 */
@EpoxyBuildScope
public interface TeamThreadMessageListItemModelBuilder {

    /**
     * Every id overload sets the same item identity. Keep it stable across builds so the list can
     * match this item with its earlier version.
     */
    TeamThreadMessageListItemModelBuilder id(CharSequence key);

    TeamThreadMessageListItemModelBuilder id(CharSequence key, long secondaryKey);

    TeamThreadMessageListItemModelBuilder id(CharSequence key, CharSequence... extraKeys);

    TeamThreadMessageListItemModelBuilder id(long id);

    TeamThreadMessageListItemModelBuilder id(long id1, long id2);

    /**
     * Several numbers combine into one id, so the same values in the same order give the same
     * identity.
     */
    TeamThreadMessageListItemModelBuilder id(Number... ids);

    /**
     * <b>Required</b>
     */
    TeamThreadMessageListItemModelBuilder title(String title);

    /**
     * <b>Required</b>
     */
    TeamThreadMessageListItemModelBuilder messageList(TeamChatMessageStorageData messageList);

    /**
     * Optional; null by default. It is compared only as set or unset, so swapping one callback for
     * another does not reach a view that is already bound.
     */
    TeamThreadMessageListItemModelBuilder onClickMoreReplies(Function0<Unit> onClickMoreReplies);

    /**
     * Optional; null by default. Same set-or-unset comparison as onClickMoreReplies.
     */
    TeamThreadMessageListItemModelBuilder onClickReplyInThread(Function0<Unit> onClickReplyInThread);

    /**
     * Set a listener to be called when this model is bound to a view.
     */
    TeamThreadMessageListItemModelBuilder onBind(OnModelBoundListener<TeamThreadMessageListItemModel_, TeamThreadMessageListItem> listener);

    /**
     * Set a listener to be called when this model is unbound from a view.
     */
    TeamThreadMessageListItemModelBuilder onUnbind(OnModelUnboundListener<TeamThreadMessageListItemModel_, TeamThreadMessageListItem> listener);

    /**
     * Set a listener to be called when the visibility state of this model changes.
     */
    TeamThreadMessageListItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TeamThreadMessageListItemModel_, TeamThreadMessageListItem> listener);

    /**
     * Set a listener to be called when the visible portion of this model changes.
     */
    TeamThreadMessageListItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TeamThreadMessageListItemModel_, TeamThreadMessageListItem> listener);

    /**
     * @param spanSizeCallback A callback to determine the span size of the model.
     */
    TeamThreadMessageListItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
