/*
 * Declares the chainable setters an Epoxy controller calls to configure a chat message row that
 * shows attachments. Every method returns the builder itself, so the id, listener and content
 * setters can be called in any order in one expression. The content setters (attachments, deleted
 * and edited flags, sender, text, time, menu entries and click handlers) sit beside Epoxy's
 * standard id, listener and span-size setters, and the Epoxy build-scope annotation marks the
 * interface for Epoxy's Kotlin model-building DSL.
 */
package com.dorvario.teams.adapters.chat;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dorvario.domain.entity.chat.team.AttachmentEntity;
import com.dorvario.teams.entity.chat.message.menu.TeamActionMenu;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface TeamChatMessageListWithAttachmentItemModelBuilder {

    /**
     * Epoxy matches this row across model rebuilds by its id, so each message row should get an id
     * that stays the same between builds.
     */
    TeamChatMessageListWithAttachmentItemModelBuilder id(long id);

    TeamChatMessageListWithAttachmentItemModelBuilder id(long id1, long id2);

    TeamChatMessageListWithAttachmentItemModelBuilder id(CharSequence key);

    TeamChatMessageListWithAttachmentItemModelBuilder id(CharSequence key, long id);

    TeamChatMessageListWithAttachmentItemModelBuilder id(CharSequence key, CharSequence... idTokens);

    TeamChatMessageListWithAttachmentItemModelBuilder id(Number... ids);

    /**
     * The listener receives the model, the bound view and its adapter position once binding
     * finishes.
     */
    TeamChatMessageListWithAttachmentItemModelBuilder onBind(
            OnModelBoundListener<TeamChatMessageListWithAttachmentItemModel_, TeamChatMessageListWithAttachmentItem>
                    listener

    );

    TeamChatMessageListWithAttachmentItemModelBuilder onUnbind(
            OnModelUnboundListener<TeamChatMessageListWithAttachmentItemModel_, TeamChatMessageListWithAttachmentItem>
                    listener
    );

    TeamChatMessageListWithAttachmentItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TeamChatMessageListWithAttachmentItemModel_, TeamChatMessageListWithAttachmentItem>
                    listener

    );

    TeamChatMessageListWithAttachmentItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TeamChatMessageListWithAttachmentItemModel_, TeamChatMessageListWithAttachmentItem>
                    listener

    );

    TeamChatMessageListWithAttachmentItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The row's attachment entities; each one can later be passed to the onClickAttachment
     * handler.
     */
    TeamChatMessageListWithAttachmentItemModelBuilder attachments(List<AttachmentEntity> attachments);

    TeamChatMessageListWithAttachmentItemModelBuilder isDeleted(boolean isDeleted);

    /**
     * A Kotlin lambda with no arguments, typed as Function0 returning Unit so it can be supplied
     * from Java.
     */
    TeamChatMessageListWithAttachmentItemModelBuilder onClick(Function0<Unit> onClick);

    /**
     * The wildcard accepts a list of any TeamActionMenu subtype.
     */
    TeamChatMessageListWithAttachmentItemModelBuilder actionMenuList(List<? extends TeamActionMenu> actionMenu);

    TeamChatMessageListWithAttachmentItemModelBuilder edited(boolean edited);

    TeamChatMessageListWithAttachmentItemModelBuilder isMyMessage(boolean isMyMessage);

    TeamChatMessageListWithAttachmentItemModelBuilder timeSend(String timeSend);

    TeamChatMessageListWithAttachmentItemModelBuilder message(String message);

    TeamChatMessageListWithAttachmentItemModelBuilder fullName(String fullName);

    TeamChatMessageListWithAttachmentItemModelBuilder avatar(String avatar);

    TeamChatMessageListWithAttachmentItemModelBuilder messageId(int messageId);

    /**
     * The handler takes a TeamActionMenu; "? super" also accepts a handler written for a supertype
     * of TeamActionMenu.
     */
    TeamChatMessageListWithAttachmentItemModelBuilder onClickActionMenu(Function1<? super TeamActionMenu, Unit> onClickActionMenu);

    /**
     * The handler takes an AttachmentEntity; "? super" also accepts a handler written for a
     * supertype of AttachmentEntity.
     */
    TeamChatMessageListWithAttachmentItemModelBuilder onClickAttachment(Function1<? super AttachmentEntity, Unit> onClickAttachment);

}
