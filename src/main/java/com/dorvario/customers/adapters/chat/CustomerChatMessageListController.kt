package com.dorvario.customers.adapters.chat

import com.airbnb.epoxy.TypedEpoxyController
import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.chatfilling.entity.ChatDateDividerItemEntity
import com.dorvario.chatfilling.entity.ChatNewMessageMarkerItemEntity
import com.dorvario.customers.entity.chat.CustomerChatMessageItemEntity
import com.dorvario.dateformat.DateFormat
import com.dorvario.dateformat.DateTypeFormat

/**
 * Turns a mixed list of chat filling items into Epoxy models, in list order, each time data is
 * set.
 */
class CustomerChatMessageListController: TypedEpoxyController<List<ChatFillingItem>>() {

    override fun buildModels(messageList: List<ChatFillingItem>?) {
        // A null list builds no models, and any item that is not one of the three handled types is
        // skipped without error.
        messageList.orEmpty()
            .forEach { fillingItem ->
                when (fillingItem) {
                    is CustomerChatMessageItemEntity -> fillMessage(fillingItem)
                    is ChatNewMessageMarkerItemEntity -> fillNewMessageMarker(fillingItem)
                    is ChatDateDividerItemEntity -> fillDateDivider(fillingItem)
                }
            }
    }

    private fun fillMessage(
        message: CustomerChatMessageItemEntity
    ) {
        customerChatMessageListItem {
            // Epoxy uses these ids to tell models apart between builds, so each message needs a
            // stable, unique id.
            id(message.id)
            // A message with no user, or a user with no name, shows an empty name instead of
            // failing.
            fullName(message.user?.fullName.orEmpty())
            timeSend(DateFormat.formatDate(message.createdAt, DateTypeFormat.CHEK_TODAY))
            message(message.text)
        }
    }

    private fun fillNewMessageMarker(
        message: ChatNewMessageMarkerItemEntity
    ) {
        customerChatMessageReadStatusItem {
            // Markers and dividers use addingId rather than a message id, which keeps their ids
            // apart from the message rows.
            id(message.addingId)
        }
    }

    private fun fillDateDivider(
        message: ChatDateDividerItemEntity
    ) {
        customerChatDateDividerItem {
            id(message.addingId)
            dateDivider(message.dateText)
        }
    }
}
