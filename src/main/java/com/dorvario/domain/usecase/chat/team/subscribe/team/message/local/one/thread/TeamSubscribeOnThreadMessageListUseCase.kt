/*
 * Keeps a live view of one thread by subscribing to the thread's first message and to the message
 * list stored under the thread id, then merging the two so the first message heads the list. Both
 * subscriptions are started through simpleRun before the results are merged by
 * combineUseCaseResult. Its transform joins the two flows with combine, so nothing is emitted
 * until each flow has produced a value, and every later emission from either side rebuilds the
 * list from the latest of both.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.thread

import com.dorvario.domain.entity.message.ChatMessageFillingEntity
import com.dorvario.domain.usecase.base.UseCase
import com.dorvario.domain.usecase.base.combineUseCaseResult
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.TeamSubscribeOnChatMessageListUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnThreadMessageListUseCase constructor(
    private val teamSubscribeOnFirstThreadMessageUseCase: TeamSubscribeOnFirstThreadMessageUseCase,
    private val teamSubscribeOnChatMessageListUseCase: TeamSubscribeOnChatMessageListUseCase
) : UseCase<TeamSubscribeOnThreadMessageListUseCase.Params, Flow<ChatMessageFillingEntity>>() {
    companion object {
        private const val FIRST_INDEX = 0
    }

    data class Params(
        val threadId: Int    // 스레드 id
    )

    /**
     * Emits the thread's message list headed by its first message; threadId is also passed as the
     * list's chatId.
     */
    override suspend fun execute(params: Params): Flow<ChatMessageFillingEntity> {
        // 스레드 최초 메시지
        val firstThreadMessage = teamSubscribeOnFirstThreadMessageUseCase.simpleRun(
            TeamSubscribeOnFirstThreadMessageUseCase.Params.ThreadCreated(
                threadId = params.threadId
            )
        )

        // 메시지 리스트
        val messageList = teamSubscribeOnChatMessageListUseCase.simpleRun(
            TeamSubscribeOnChatMessageListUseCase.Params(
                chatId = params.threadId
            )
        )

        return combineUseCaseResult(
            result = firstThreadMessage,
            result2 = messageList,
            transform = { result1, result2 ->
                result1.combine(result2) { parentMessage, messageFilling ->
                    val messageList = messageFilling.chatMessageList.toMutableList()
                    // The list is copied before the insert, so the emitted filling is not
                    // modified; a list [a, b] with first message p becomes [p, a, b].
                    messageList.add(FIRST_INDEX, parentMessage)
                    // copy swaps in the new list and carries over the filling's other fields.
                    messageFilling.copy(
                        chatMessageList = messageList
                    )
                }
            }
        )
    }
}
