package com.dorvario.chatfilling.helper

import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.chatfilling.entity.ChatNewMessageMarkerItemEntity

/**
 * Adds the "new messages" marker above the oldest unread message. The user's own messages are
 * never new: their read flag tells whether the others have read them.
 *
 * The list is newest first, so the marker goes after the last unread message of the leading
 * unread run, just before the first read one.
 */
class ChatNewMessageMarkerHelper {

    /**
     * A message that takes part in new-message marking.
     */
    interface ChatItem : ChatFillingItem {
        val isRead: Boolean
        val isMyMessage: Boolean
    }

    /**
     * @param messageLoadLimit page size of the list. When every loaded message is unread and a
     * full page or more is loaded, older unread messages may still be on the server, so no marker
     * is placed until the read one is loaded.
     */
    fun fill(itemList: List<ChatFillingItem>, messageLoadLimit: Int): List<ChatFillingItem> {
        val markable = itemList.filterIsInstance<ChatItem>()
        if (markable.isEmpty() || markable.first().isSeen) return itemList

        val firstReadIndex = itemList.indexOfFirst { it is ChatItem && it.isSeen }
        val insertIndex = if (firstReadIndex == -1) {
            if (markable.size >= messageLoadLimit) return itemList
            itemList.size
        } else {
            // After the oldest unread one, before anything (such as a divider) that precedes the
            // first read message.
            itemList.subList(0, firstReadIndex).indexOfLast { it is ChatItem } + 1
        }

        return itemList.toMutableList().apply {
            add(insertIndex, ChatNewMessageMarkerItemEntity(addingId = "ChatNewMessageMarkerItemEntity"))
        }
    }

    private val ChatItem.isSeen get() = isRead || isMyMessage
}
