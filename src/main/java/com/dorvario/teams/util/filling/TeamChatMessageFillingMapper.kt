/*
 * Turns team chat messages into the item list the chat screen fills from. Each message is wrapped
 * as a team item that carries the thread flag. Items are merged into one list and sorted newest
 * first by createdAt. The list then goes to ChatFillingHandler, which is asked to add date
 * dividers and new-message markers. One overload takes a filling entity holding both regular and
 * system messages; the other takes plain messages only.
 */
package com.dorvario.teams.util.filling

import com.dorvario.chatfilling.ChatFillingHandler
import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.chatfilling.helper.ChatDateDividerHelper
import com.dorvario.domain.entity.chat.ChatMessageEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatSystemMessageEntity
import com.dorvario.domain.entity.message.ChatMessageFillingEntity
import com.dorvario.teams.entity.chat.message.TeamChatMessageItemEntity
import com.dorvario.teams.entity.chat.message.TeamChatSystemMessageItemEntity

import javax.inject.Inject

class TeamChatMessageFillingMapper @Inject constructor(
    private val chatFillingHandler: ChatFillingHandler
) {

    /**
     * Regular and system messages both end up in one list, ordered only by time, so a system
     * message can land between two regular messages.
     */
    fun getFillingMessageList(
        messageData: ChatMessageFillingEntity,
        isThread: Boolean
    ): List<ChatFillingItem> {
        val chatData =
            messageData.chatMessageList.map {
                // Every message gets the isThread of the whole list, so in a thread all of them
                // get the thread's action menu.
                TeamChatMessageItemEntity.fromChatMessageEntity(
                    entity = it,
                    isThread = isThread
                )
            }
        // System messages are converted without the thread flag, so they look the same inside and
        // outside a thread.
        val systemChatData =
            messageData.systemChatMessageList.map {
                TeamChatSystemMessageItemEntity.fromSystemMessageEntity(it)
            }
        // Typed as ChatDateDividerHelper.ChatItem so both item kinds can share one list and one
        // sort key.
        val allItems = mutableListOf<ChatDateDividerHelper.ChatItem>()
        allItems.addAll(chatData)
        allItems.addAll(systemChatData)
        // Newest items first
        if (allItems.size > 1) {
            // The sort is stable, so when a regular and a system message have the same createdAt,
            // the regular message stays ahead because it was added first.
            allItems.sortByDescending { it.createdAt }
        }
        return chatFillingHandler.getFillingChatItem(
            listOf(
                ChatFillingHandler.TypeFilling.DATE_DIVIDER,
                ChatFillingHandler.TypeFilling.NEW_MESSAGE
            ),
            allItems,
            20
        )
    }

    /**
     * Same pipeline as the overload above, but without system messages, so the result holds
     * regular message items only.
     */
    fun getFillingMessageList(
        messageList: List<ChatMessageEntity>,
        isThread: Boolean
    ): List<ChatFillingItem> {
        val chatData =
            messageList.map {
                TeamChatMessageItemEntity.fromChatMessageEntity(
                    entity = it,
                    isThread = isThread
                )
            }
        val allItems = mutableListOf<ChatDateDividerHelper.ChatItem>()
        allItems.addAll(chatData)
        // Newest items first
        if (allItems.size > 1) {
            allItems.sortByDescending { it.createdAt }
        }
        // Uses the same filling types and the same count as the other overload, so both overloads
        // build their items the same way.
        return chatFillingHandler.getFillingChatItem(
            listOf(
                ChatFillingHandler.TypeFilling.DATE_DIVIDER,
                ChatFillingHandler.TypeFilling.NEW_MESSAGE
            ),
            allItems,
            20
        )
    }
}
