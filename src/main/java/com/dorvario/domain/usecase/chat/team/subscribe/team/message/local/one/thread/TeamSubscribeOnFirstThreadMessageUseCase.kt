package com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.thread

import com.dorvario.domain.entity.chat.ChatMessageEntity
import com.dorvario.domain.entity.chat.team.thread.TeamThreadEntity
import com.dorvario.domain.usecase.base.UseCase
import com.dorvario.domain.usecase.chat.team.request.message.params.TeamSubscribeOnChatMessageParams
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.TeamSubscribeOnChatMessageUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.thread.local.TeamSubscribeOnThreadUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import toothpick.InjectConstructor

/**
 * Use case to subscribe to the first [ChatMessageEntity] of a thread.
 *
 * @property teamSubscribeOnThreadUseCase [TeamSubscribeOnThreadUseCase] to get a [TeamThreadEntity]
 * to check for [ChatMessageEntity] to subscribe to.
 * @property teamSubscribeOnChatMessageUseCase [TeamSubscribeOnChatMessageUseCase] to subscribe to [ChatMessageEntity] entity changes.
 */
@InjectConstructor
class TeamSubscribeOnFirstThreadMessageUseCase(
    private val teamSubscribeOnThreadUseCase: TeamSubscribeOnThreadUseCase,
    private val teamSubscribeOnChatMessageUseCase: TeamSubscribeOnChatMessageUseCase
) : UseCase<TeamSubscribeOnFirstThreadMessageUseCase.Params, Flow<ChatMessageEntity>>() {

    /**
     * For ThreadCreated, this suspends until the thread flow emits, before any message
     * subscription starts.
     */
    override suspend fun execute(params: Params): Flow<ChatMessageEntity> {
        // The when is exhaustive over the sealed Params, so adding a new subtype fails to compile
        // here until it is handled.
        val messageParams = when (params) {
            is Params.ThreadNotCreated -> TeamSubscribeOnChatMessageParams(
                messageId = params.messageId
            )
            is Params.ThreadCreated -> {
                // first() reads the thread only once, so the message is chosen from its state at
                // that moment. Later changes to the thread never switch the subscription to
                // another message. If the thread flow completes without emitting, first() throws
                // NoSuchElementException.
                val messageEntity =
                    (teamSubscribeOnThreadUseCase.simpleRun(
                        TeamSubscribeOnThreadUseCase.Params(
                            threadId = params.threadId
                        )
                    ).first()).assignedMessage
                // A created thread supplies both the chat ID and the message ID. The
                // ThreadNotCreated branch passes only messageId.
                TeamSubscribeOnChatMessageParams(
                    chatId = messageEntity.chatId,
                    messageId = messageEntity.id
                )
            }
        }

        return teamSubscribeOnChatMessageUseCase.simpleRun(messageParams).mapNotNull {
            // The first message of a thread is emitted without its thread reference.
            it.copy(thread = null)
        }
    }

    /**
     * Params model for [TeamSubscribeOnFirstThreadMessageUseCase].
     */
    sealed interface Params {
        /**
         * Creates a [Params] model for the thread provided that it wasn't created yet.
         *
         * @property messageId the [ChatMessageEntity] ID to work with.
         */
        data class ThreadNotCreated(
            val messageId: Int
        ) : Params

        /**
         * Creates a [Params] model for the thread with provided id.
         *
         * @property threadId the [TeamThreadEntity] ID to work with.
         */
        data class ThreadCreated(
            val threadId: Int
        ) : Params
    }
}
