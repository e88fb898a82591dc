/*
 * Turns a nullable list of chat filling items into Epoxy models for a thread screen. When data is
 * set, buildModels walks the list in order and passes each item, by its runtime type, to one fill
 * method that adds exactly one model. The constructor callbacks are forwarded from the row models,
 * so attachment taps and taps on the more-replies row reach the caller. Each model uses the item's
 * addingId as its Epoxy id, so these ids need to be unique across one list.
 */
package com.dorvario.teams.adapters.thread.message

import com.airbnb.epoxy.TypedEpoxyController
import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.chatfilling.entity.ChatDateDividerItemEntity
import com.dorvario.chatfilling.entity.ChatNewMessageMarkerItemEntity
import com.dorvario.dateformat.DateFormat
import com.dorvario.dateformat.TimeTypeFormat
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.teams.adapters.chat.teamChatDateDividerItem
import com.dorvario.teams.adapters.chat.teamChatMessageListItem
import com.dorvario.teams.adapters.chat.teamChatMessageListWithAttachmentItem
import com.dorvario.teams.adapters.chat.teamChatMessageReadStatusItem
import com.dorvario.teams.adapters.chat.teamChatSystemMessageListItem
import com.dorvario.teams.adapters.thread.thread.teamThreadMoreReplaysItem
import com.dorvario.teams.entity.chat.message.TeamChatMessageItemEntity
import com.dorvario.teams.entity.chat.message.TeamChatSystemMessageItemEntity
import com.dorvario.teams.entity.chat.message.TeamThreadMoreRepliesItemEntity

class TeamThreadMessageListController(
    private val onClickAttachment: (attachmentEntity: AttachmentEntity) -> Unit,
    private val onClickMoreReplies: () -> Unit,
) : TypedEpoxyController<List<ChatFillingItem>?>() {

    /**
     * A null list builds no models, and items of any type not matched below are skipped without a
     * model.
     */
    override fun buildModels(data: List<ChatFillingItem>?) {
        data?.forEach {
            when (it) {
                is TeamThreadMoreRepliesItemEntity -> {
                    fillThreadMoreReplies(it)
                }
                is TeamChatMessageItemEntity -> {
                    fillMessage(it)
                }
                is TeamChatSystemMessageItemEntity -> {
                    fillSystemMessage(it)
                }
                is ChatNewMessageMarkerItemEntity -> {
                    fillNewMessageMarker(it)
                }
                is ChatDateDividerItemEntity -> {
                    fillDateDivider(it)
                }
            }
        }
    }
    /**
     * The more-replies row shows the total reply count as its title, and its click calls back with
     * no argument.
     */
    private fun fillThreadMoreReplies(item: TeamThreadMoreRepliesItemEntity) {
        teamThreadMoreReplaysItem {
            id(item.addingId)
            title(item.totalCount)
            onClick {
                this@TeamThreadMessageListController.onClickMoreReplies.invoke()
            }
        }
    }
    /**
     * The send time is formatted once and used by both branches; whether the message has any
     * attachments decides which row model is built.
     */
    private fun fillMessage(message: TeamChatMessageItemEntity) {
        val timeSend = DateFormat.formatTime(
            message.createdAt,
            TimeTypeFormat.SYSTEM_SETTINGS
        )
        val user = message.user

        if (message.attachments.isEmpty()) {
            teamChatMessageListItem {
                id(message.addingId)
                actionMenuList(listOf())
                messageId(message.id)
                isMyMessage(message.isMyMessage)
                isDeleted(message.isDeleted)

                // A missing user gives a null avatar and an empty name instead of failing.
                avatar(user?.avatarM)
                fullName(user?.fullName.orEmpty())
                timeSend(timeSend)
                // Edited is true only when editedAt holds text, so both null and an empty string
                // show the message as unedited.
                edited(!message.editedAt.isNullOrEmpty())
                message(message.text)

            }
        } else {
            teamChatMessageListWithAttachmentItem {
                id(message.addingId)
                actionMenuList(listOf())
                messageId(message.id)

                isMyMessage(message.isMyMessage)
                isDeleted(message.isDeleted)

                avatar(user?.avatarM)
                fullName(user?.fullName.orEmpty())
                timeSend(timeSend)
                edited(!message.editedAt.isNullOrEmpty())
                message(message.text)
                attachments(message.attachments)
                // The explicit controller receiver keeps its callback apart from the builder's
                // onClickAttachment of the same name; the tapped attachment is passed straight
                // through.
                onClickAttachment { attachmentEntity ->
                    this@TeamThreadMessageListController.onClickAttachment.invoke(attachmentEntity)
                }
            }
        }
    }
    /**
     * System messages become a row that carries only the id and the text.
     */
    private fun fillSystemMessage(message: TeamChatSystemMessageItemEntity) {
        teamChatSystemMessageListItem {
            id(message.addingId)
            systemMessage(message.text)
        }
    }
    /**
     * The new-message marker needs only its id.
     */
    private fun fillNewMessageMarker(item: ChatNewMessageMarkerItemEntity) {
        teamChatMessageReadStatusItem {
            id(item.addingId)
        }
    }
    /**
     * Date dividers show dateText as given, with no formatting in this controller.
     */
    private fun fillDateDivider(item: ChatDateDividerItemEntity) {
        teamChatDateDividerItem {
            id(item.addingId)
            dateDivider(item.dateText)
        }
    }
}
