/*
 * Merges the helper's regular messages and system messages into one list sorted newest first. It
 * passes that list to the filling handler, which adds date dividers and new-message markers, and
 * then pushes the result to the listener. Each source list is read under its own mutex.
 */
package com.dorvario.teams.util.chat.helper

import com.dorvario.chatfilling.ChatFillingHandler
import com.dorvario.chatfilling.helper.ChatDateDividerHelper
import com.dorvario.teams.entity.chat.message.TeamChatMessageItemEntity
import com.dorvario.teams.entity.chat.message.TeamChatSystemMessageItemEntity
import kotlinx.coroutines.sync.withLock

internal suspend fun TeamChatMessageHelper.updateMessageList() {
    val finalList: MutableList<ChatDateDividerHelper.ChatItem>

    // The mapping runs inside the lock, so later steps work on a new list that does not change
    // while it is read.
    val currentList =
        messageListMutex.withLock {
            messageList
                .map {
                    TeamChatMessageItemEntity.fromChatMessageEntity(it, false)
                }
        }

    val systemMessageList =
        systemMessageListMutex.withLock {
            this.systemMessageList
                .map {
                    TeamChatSystemMessageItemEntity.fromSystemMessageEntity(it)
                }
        }

    finalList = mutableListOf()
    finalList.addAll(currentList)
    finalList.addAll(systemMessageList)

    // 최신 순으로 정렬
    if (finalList.size > 1) {
        // The operands are swapped so that a larger createdAt comes first; for example, 100, 300,
        // 200 become 300, 200, 100.
        finalList.sortWith { item1, item2 ->
            item2.createdAt.compareTo(item1.createdAt)
        }
    }

    val fillingList =
        chatFillingHandler
            .getFillingChatItem(
                listOf(
                    ChatFillingHandler.TypeFilling.DATE_DIVIDER,
                    ChatFillingHandler.TypeFilling.NEW_MESSAGE,
                ),
                finalList,
                TeamChatMessageHelper.MESSAGE_LOAD_LIMIT,
            ).toList()

    listener?.fillMessageList(fillingList)
}
