/*
 * Turns the stored team chat message lists into per-chat display data by joining each message with
 * its sender from the user list. The lambda passed to combineUseCaseResult receives the message
 * flow and the user flow, and combines the latest value of each. For every chat, user messages are
 * converted with their sender and an ownership flag, while system messages go into a separate
 * list. The result is emitted as one ChatMessageFillingEntity per chat.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.all

import com.dorvario.domain.entity.chat.ChatMessageEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatSystemMessageEntity
import com.dorvario.domain.entity.chat.team.message.toChatMessageEntity
import com.dorvario.domain.entity.message.ChatMessageFillingEntity
import com.dorvario.domain.usecase.base.UseCase
import com.dorvario.domain.usecase.base.combineUseCaseResult
import com.dorvario.domain.usecase.user.GetMyProfileUseCase
import com.dorvario.domain.usecase.user.SubscribeOnUserListUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnAllChatMessageListUseCase(
    private val teamSubscribeOnAllChatMessageStorageDataUseCase: TeamSubscribeOnAllChatMessageStorageDataUseCase,
    private val subscribeOnUserListUseCase: SubscribeOnUserListUseCase,
    private val myProfileUseCase: GetMyProfileUseCase,
) : UseCase<Unit, Flow<List<ChatMessageFillingEntity>>>() {
    override suspend fun execute(params: Unit): Flow<List<ChatMessageFillingEntity>> {
        val messageListFlow = teamSubscribeOnAllChatMessageStorageDataUseCase.simpleRun(Unit)
        val userListFlow = subscribeOnUserListUseCase.simpleRun(Unit)

        // The inner combine emits only after both flows have produced a value, and then again each
        // time either one changes. Because of this, a user list update rebuilds every chat's
        // entries, even when no message changed.
        return combineUseCaseResult(messageListFlow, userListFlow) { messages, users ->
            combine(messages, users) { messageList, userList ->
                val myId = myProfileUseCase.simpleRun(Unit).id

                messageList.map { message ->
                    val messageResultList = mutableListOf<ChatMessageEntity>()
                    // System messages bypass the user lookup and keep their original relative
                    // order in their own list.
                    val systemMessageList = mutableListOf<TeamChatSystemMessageEntity>()

                    message.messageList.forEach { messageData ->
                        when (messageData) {
                            is TeamChatMessageEntity -> {
                                // This is a linear scan over userList for every message, and it
                                // gives null when the sender is not present in the current list.
                                val user = userList.firstOrNull { it.id == messageData.userId }
                                // The comparison uses the found user's id rather than
                                // messageData.userId, so a sender missing from userList puts null
                                // on the left side.
                                val isMine = user?.id == myId
                                messageResultList.add(
                                    messageData.toChatMessageEntity(
                                        user = user,
                                        isMyMessage = isMine
                                    )
                                )
                            }

                            is TeamChatSystemMessageEntity -> {
                                systemMessageList.add(messageData)
                            }

                            else -> Unit
                        }
                    }

                    // totalMessageCount is the stored count, not the size of the built lists, so it need
                    // not match them.
                    ChatMessageFillingEntity(
                        chatId = message.chatId,
                        chatMessageList = messageResultList,
                        systemChatMessageList = systemMessageList,
                        totalMessageCount = message.totalCount,
                    )
                }
            }
        }
    }
}
