/*
 * Produces a live view of one team chat. It subscribes to the chat's stored messages and to the
 * full user list, and each time either flow emits, it turns the latest pair into a
 * ChatMessageFillingEntity. Regular messages get their author looked up in the user list and are
 * marked when that author is the current profile. System messages go through unchanged in a
 * separate list. The current profile is fetched again on every emission rather than once up front.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one

import com.dorvario.domain.entity.chat.ChatMessageEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatCommonMessageEntity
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
class TeamSubscribeOnChatMessageListUseCase(
    private val teamSubscribeOnChatMessageStorageDataUseCase: TeamSubscribeOnChatMessageStorageDataUseCase,
    private val subscribeOnUserListUseCase: SubscribeOnUserListUseCase,
    private val myProfileUseCase: GetMyProfileUseCase,
) : UseCase<TeamSubscribeOnChatMessageListUseCase.Params, Flow<ChatMessageFillingEntity>>() {

    data class Params(val chatId: Int)

    override suspend fun execute(params: Params): Flow<ChatMessageFillingEntity> {

        /**
         * Both subscriptions start here, before they are combined. The storage flow is already
         * narrowed to this chatId and skips unchanged repeats.
         */
        val flowChatMessageData = teamSubscribeOnChatMessageStorageDataUseCase.simpleRun(TeamSubscribeOnChatMessageStorageDataUseCase.Params(params.chatId))
        val flowUserList = subscribeOnUserListUseCase.simpleRun(Unit)

        return combineUseCaseResult(
            flowChatMessageData,
            flowUserList
        ) { storageFlow, userListFlow ->
            combine(
                storageFlow,
                userListFlow
            ) { storageData, userList ->

                val me = myProfileUseCase.simpleRun(Unit).id

                val messageList = mutableListOf<ChatMessageEntity>()
                val systemMessageList = mutableListOf<TeamChatSystemMessageEntity>()

                storageData.messageList.forEach {
                    // Elements of any other type match neither branch and are left out of both
                    // lists.
                    when (it) {
                        is TeamChatMessageEntity -> {
                            // If no user has this userId, user is null and the message is still
                            // kept, converted with a null author.
                            val user = userList.firstOrNull { user -> user.id == it.userId }
                            // This is true only when the author was found and its id equals the
                            // profile id.
                            val currentUserIsMe = user?.id == me
                            messageList.add(it.toChatMessageEntity(user, currentUserIsMe))
                        }

                        is TeamChatSystemMessageEntity -> {
                            systemMessageList.add(it)
                        }
                    }
                }

                // The total is taken from storage as it is, not counted from the sizes of the
                // lists built above.
                ChatMessageFillingEntity(
                    chatId = params.chatId,
                    chatMessageList = messageList,
                    systemChatMessageList = systemMessageList,
                    totalMessageCount = storageData.totalCount,
                )
            }
        }
    }
}
