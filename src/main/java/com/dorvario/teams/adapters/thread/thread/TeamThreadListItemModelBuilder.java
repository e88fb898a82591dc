package com.dorvario.teams.adapters.thread.thread;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dorvario.chatfilling.ChatFillingItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for generating {@link TeamThreadListItemModel_} objects.
 */
@EpoxyBuildScope
public interface TeamThreadListItemModelBuilder {

    /**
     * <b>Required.</b>
     *
     * @param title the thread title
     * @see TeamThreadListItem#title(String title)
     */
    TeamThreadListItemModelBuilder title(String title);

    /**
     * <b>Required.</b>
     *
     * @param messageList the messages shown in the thread
     * @see TeamThreadListItem#messageList(List messageList)
     */
    TeamThreadListItemModelBuilder messageList(List<? extends ChatFillingItem> messageList);

    /**
     * @param onClickMoreReplies callback for the "more replies" action
     * @see TeamThreadListItem#onClickMoreReplies(Function0 onClickMoreReplies)
     */
    TeamThreadListItemModelBuilder onClickMoreReplies(Function0<Unit> onClickMoreReplies);

    /**
     * @param onClickReplyInThread callback for the "reply in thread" action
     * @see TeamThreadListItem#onClickReplyInThread(Function0 onClickReplyInThread)
     */
    TeamThreadListItemModelBuilder onClickReplyInThread(Function0<Unit> onClickReplyInThread);

    /**
     * @param id the stable id
     */
    TeamThreadListItemModelBuilder id(long id);

    /**
     * @param value numbers combined into the id
     */
    TeamThreadListItemModelBuilder id(Number... value);

    /**
     * @param id       the stable id
     * @param idSuffix an extra identifier combined with the base id
     */
    TeamThreadListItemModelBuilder id(long id, long idSuffix);

    /**
     * @param key a string to use as the id
     */
    TeamThreadListItemModelBuilder id(CharSequence key);

    /**
     * @param key       a string to use as the id
     * @param keySuffix a number combined with the key
     */
    TeamThreadListItemModelBuilder id(CharSequence key, long keySuffix);

    /**
     * @param key     a string to use as the id
     * @param strings strings combined with the key
     */
    TeamThreadListItemModelBuilder id(CharSequence key, CharSequence... strings);

    /**
     * Set a callback that decides the span size of this model.
     *
     * @param spanSizeCallback the span size callback
     */
    TeamThreadListItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Register a listener callback to be notified when the visibility of this model's view changes.
     *
     * @param listener the visibility listener; replaces any currently set listener
     */
    TeamThreadListItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TeamThreadListItemModel_, TeamThreadListItem> listener);

    /**
     * Register a listener callback to be notified when the visibility state of this model's view
     * changes.
     *
     * @param listener the visibility state listener; replaces any currently set listener
     */
    TeamThreadListItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TeamThreadListItemModel_, TeamThreadListItem> listener);

    /**
     * Register a listener callback to be invoked when this model is bound to a view.
     *
     * @param listener The listener to register
     */
    TeamThreadListItemModelBuilder onBind(
            OnModelBoundListener<com.dorvario.teams.adapters.thread.thread.TeamThreadListItemModel_, TeamThreadListItem> listener);

    /**
     * Register a listener callback to be invoked when this model is unbound from a view.
     *
     * @param listener The listener to register
     */
    TeamThreadListItemModelBuilder onUnbind(
            OnModelUnboundListener<com.dorvario.teams.adapters.thread.thread.TeamThreadListItemModel_, TeamThreadListItem> listener);
}
