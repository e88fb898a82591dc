/*
 * Turns a list of chat items into Epoxy row models, choosing a row type for each item by its
 * runtime class. A message that has a thread also gets a thread summary row, added just before its
 * own row. A message with attachments uses a different row model from a message without them.
 * Constructor callbacks are passed into the rows so that attachment taps, action menu choices and
 * thread opening reach the caller. Once every item has been handled, the optional finish callback
 * runs.
 */
package com.dorvario.teams.adapters.chat

import com.airbnb.epoxy.TypedEpoxyController
import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.chatfilling.entity.ChatDateDividerItemEntity
import com.dorvario.chatfilling.entity.ChatNewMessageMarkerItemEntity
import com.dorvario.dateformat.DateFormat
import com.dorvario.dateformat.TimeTypeFormat
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.teams.entity.chat.message.TeamChatMessageItemEntity
import com.dorvario.teams.entity.chat.message.TeamChatSystemMessageItemEntity
import com.dorvario.teams.entity.chat.message.TeamThreadMembersItemEntity
import com.dorvario.teams.entity.chat.message.menu.TeamActionMenu

/**
 * onClickOpenThread and onFinishBuildModels may be null, and then thread opening and the
 * end-of-build notice do nothing.
 */
class TeamChatMessageListController(
    private val onClickAttachment: (AttachmentEntity) -> Unit,
    private val onClickStateActionMenu: (TeamActionMenu, Int) -> Unit,
    private val onClickOpenThread: ((Int) -> Unit)? = null,
    private val onFinishBuildModels: (() -> Unit)? = null
) : TypedEpoxyController<List<ChatFillingItem>>() {

    /**
     * A null list builds no models but still reaches the finish callback, and items of any other
     * ChatFillingItem type are skipped without a row.
     */
    override fun buildModels(messageList: List<ChatFillingItem>?) {
        messageList?.forEach { item ->
            when (item) {
                is TeamChatMessageItemEntity -> {
                    fillMessage(item)
                }

                is TeamChatSystemMessageItemEntity -> {
                    fillSystemMessage(item)
                }

                is ChatNewMessageMarkerItemEntity -> {
                    fillNewMessageMarker(item)
                }

                is ChatDateDividerItemEntity -> {
                    fillDateDivider(item)
                }
            }
        }

        // Runs once per build, after every model for the list has been added.
        onFinishBuildModels?.invoke()
    }

    private fun fillMessage(message: TeamChatMessageItemEntity) {
        // The thread summary row is added to the model list ahead of the message row, so the two
        // stay next to each other.
        message.thread?.let {
            fillMessageThread(it)
        }
        // Uses the SYSTEM_SETTINGS time type, and the same string is passed to both row variants.
        val formattedTime = DateFormat.formatTime(message.createdAt, TimeTypeFormat.SYSTEM_SETTINGS)

        // An empty attachment list picks the plain row, and any attachment at all picks the row
        // that also carries attachments and an attachment click handler.
        if (message.attachments.isEmpty()) {
            this
                .teamChatMessageListItem {
                    // addingId is the Epoxy model id; a thread row uses the thread's own addingId,
                    // so the two ids must not collide within one build.
                    id(
                        message.addingId
                    )
                    actionMenuList(
                        message.actionMenuList
                    )
                    messageId(
                        message.id
                    )
                    isMyMessage(
                        message.isMyMessage
                    )
                    isDeleted(
                        message.isDeleted
                    )
                    avatar(message.user?.avatarM)
                    // A message with no user gets an empty name and a null avatar URL.
                    fullName(message.user?.fullName.orEmpty())
                    timeSend(formattedTime)
                    // Counts as edited when editedAt is non-null and not empty.
                    edited(!message.editedAt.isNullOrEmpty())
                    message(message.text)
                    // REPLAY_IN_THREAD on a message with a thread opens that thread by thread id;
                    // if onClickOpenThread is null, nothing happens and there is no fallback.
                    // Every other action, and REPLAY_IN_THREAD on a message without a thread, goes
                    // to onClickStateActionMenu with the message id.
                    onClickActionMenu { actionMenu: TeamActionMenu ->
                        if (actionMenu == TeamActionMenu.REPLAY_IN_THREAD && message.thread != null) {
                            this@TeamChatMessageListController.onClickOpenThread?.invoke(message.thread.id)
                        } else {
                            this@TeamChatMessageListController.onClickStateActionMenu.invoke(actionMenu, message.id)
                        }
                    }
                }
        } else {
            this
                .teamChatMessageListWithAttachmentItem {
                    id(
                        message.addingId
                    )
                    actionMenuList(
                        message.actionMenuList
                    )
                    messageId(
                        message.id
                    )
                    isMyMessage(
                        message.isMyMessage
                    )
                    isDeleted(
                        message.isDeleted
                    )
                    avatar(message.user?.avatarM)
                    fullName(message.user?.fullName.orEmpty())
                    timeSend(formattedTime)
                    edited(!message.editedAt.isNullOrEmpty())
                    message(message.text)
                    attachments(message.attachments)
                    // Forwards the tapped attachment unchanged to the caller's handler.
                    onClickAttachment {
                        this@TeamChatMessageListController.onClickAttachment.invoke(it)
                    }
                    // Same routing as the plain row: thread reply opens the thread if one exists,
                    // otherwise the action and message id go to onClickStateActionMenu.
                    onClickActionMenu { actionMenu: TeamActionMenu ->
                        if (actionMenu == TeamActionMenu.REPLAY_IN_THREAD && message.thread != null) {
                            this@TeamChatMessageListController.onClickOpenThread?.invoke(message.thread.id)
                        } else {
                            this@TeamChatMessageListController.onClickStateActionMenu.invoke(actionMenu, message.id)
                        }
                    }
                }
        }
    }

    /**
     * Shows member avatars and the reply count for a message's thread.
     */
    private fun fillMessageThread(thread: TeamThreadMembersItemEntity) {
        this
            .teamChatMessageThreadListItem {
                id(
                    thread.addingId
                )
                memberList(thread.memberAvatarUriList)
                repliesCount(thread.totalReplies)
                // A tap passes thread.id, the same id a REPLAY_IN_THREAD menu choice uses, so both
                // paths open the same thread.
                onClick {
                    this@TeamChatMessageListController.onClickOpenThread?.invoke(thread.id)
                }
            }
    }

    private fun fillSystemMessage(message: TeamChatSystemMessageItemEntity) {
        this
            .teamChatSystemMessageListItem {
                id(
                    message.addingId
                )
                // Only the text is bound, and system rows get no click handlers.
                systemMessage(message.text)
            }
    }

    private fun fillNewMessageMarker(message: ChatNewMessageMarkerItemEntity) {
        this
            .teamChatMessageReadStatusItem {
                // The marker row carries nothing but its id.
                id(
                    message.addingId
                )
            }
    }

    private fun fillDateDivider(message: ChatDateDividerItemEntity) {
        this
            .teamChatDateDividerItem {
                id(
                    message.addingId
                )
                // dateText is shown as given, with no formatting here.
                dateDivider(message.dateText)
            }
    }
}
