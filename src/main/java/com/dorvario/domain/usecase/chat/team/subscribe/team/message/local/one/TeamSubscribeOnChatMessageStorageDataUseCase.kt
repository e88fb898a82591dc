/*
 * Narrows a flow that emits storage data for all team chats down to the entry for one chatId. It
 * emits that entry only when it differs, by equals, from the last one seen.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one

import com.dorvario.domain.storage.team.chat.TeamChatMessageStorageData
import com.dorvario.domain.usecase.base.UseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.TeamChatMessageListSubscribableUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnChatMessageStorageDataUseCase(
    private val teamChatMessageListSubscribableUseCase: TeamChatMessageListSubscribableUseCase,
) : UseCase<TeamSubscribeOnChatMessageStorageDataUseCase.Params, Flow<TeamChatMessageStorageData>>() {

    data class Params(val chatId: Int)

    override suspend fun execute(params: Params): Flow<TeamChatMessageStorageData> {
        val storageFlow = teamChatMessageListSubscribableUseCase.subscribe()
        // Each call to execute keeps its own last value
        var oldChatMessageData: TeamChatMessageStorageData? = null
        /**
         * A missing chat gives null, which mapNotNull drops, but it still resets the last value.
         * So a chat that disappears and then comes back unchanged is emitted again.
         */
        return storageFlow.mapNotNull { storageData ->
            val chatMessageData = storageData.firstOrNull { it.chatId == params.chatId }
            // emit only when the chat's data changed since the last emission
            if (chatMessageData != oldChatMessageData) {
                oldChatMessageData = chatMessageData
                chatMessageData
            } else {
                null
            }
        }
    }
}
