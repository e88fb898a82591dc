/*
 * Tracks one message by joining the shared storage flow with the user list. Each emission is
 * searched for the message, mapped to ChatMessageEntity with its sender, and passed on only when
 * non-null and different from the last value. A missing message is requested from loadChatMessage
 * at most once for each call to execute.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one

import com.dorvario.domain.entity.chat.ChatMessageEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.dorvario.domain.entity.chat.team.message.toChatMessageEntity
import com.dorvario.domain.storage.team.chat.TeamChatMessageStorageData
import com.dorvario.domain.usecase.base.UseCase
import com.dorvario.domain.usecase.chat.team.request.message.params.TeamSubscribeOnChatMessageParams
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.TeamChatMessageListSubscribableUseCase
import com.dorvario.domain.usecase.user.GetMyProfileUseCase
import com.dorvario.domain.usecase.user.SubscribeOnUserListUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

import toothpick.InjectConstructor

/**
 * Follows one stored message (of params.chatId, or of any chat when it is null) with its sender,
 * emitting it again whenever it or the user list changes. A message missing from the first stored
 * state is loaded from the server into the storage.
 */
@InjectConstructor
class TeamSubscribeOnChatMessageUseCase(
    private val teamChatMessageListSubscribableUseCase: TeamChatMessageListSubscribableUseCase,
    private val subscribeOnUserListUseCase: SubscribeOnUserListUseCase,
    private val myProfileUseCase: GetMyProfileUseCase,
) : UseCase<TeamSubscribeOnChatMessageParams, Flow<ChatMessageEntity>>() {

    override suspend fun execute(params: TeamSubscribeOnChatMessageParams): Flow<ChatMessageEntity> {
        // The id is read once per execute call, so a later profile change does not change the
        // second argument passed to toChatMessageEntity for this flow.
        val myId = myProfileUseCase.simpleRun(Unit).id
        // The message is loaded once, when the first stored state lacks it.
        var isLoadRequested = false

        // combine emits only once both sources have produced a value, then again on each new value
        // from either source. If the message never shows up, filterNotNull blocks every emission
        // and the flow stays silent.
        return combine(
            teamChatMessageListSubscribableUseCase.subscribe(),
            subscribeOnUserListUseCase.simpleRun(Unit)
        ) { storageData, userList ->
            val storedMessage = findMessage(storageData, params)
            // The flag belongs to this execute call, not to each collection, so if the returned
            // flow is collected twice, only the first collection that misses the message triggers
            // a load.
            if (storedMessage == null && !isLoadRequested) {
                isLoadRequested = true
                teamChatMessageListSubscribableUseCase.loadChatMessage(params.messageId)
            }
            storedMessage?.let { message ->
                val user = userList.firstOrNull { it.id == message.userId }
                // If the sender is not in the list, user is null and the second argument is false.
                message.toChatMessageEntity(user, user?.id == myId)
            }
        }
            .filterNotNull()
            .distinctUntilChanged()
    }

    /**
     * Example: chatId 5 and messageId 42 keep only chat 5's storage data, flatten its messages,
     * keep TeamChatMessageEntity items and return the first with id 42. With a null chatId every
     * chat is searched and the first match in storage order wins.
     */
    private fun findMessage(
        storageData: List<TeamChatMessageStorageData>,
        params: TeamSubscribeOnChatMessageParams
    ): TeamChatMessageEntity? =
        storageData
            .filter { params.chatId == null || it.chatId == params.chatId }
            .flatMap { it.messageList }
            .filterIsInstance<TeamChatMessageEntity>()
            .firstOrNull { it.id == params.messageId }
}
