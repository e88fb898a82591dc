/*
 * Turns a stream of typing events from all team chats into the members typing in one chat, leaving
 * out the current user. Each execute call resets the shared previous-list field, reads my user id
 * once, drops emissions that match the previous list as sets, then maps each kept list to chat
 * users. The field is shared by every flow returned from the same instance.
 */
package com.dorvario.domain.usecase.chat.team.request.chat.typing

import com.dorvario.domain.entity.chat.team.TeamMemberTypingEventEntity
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnMemberTypingWithoutMeUseCase(
    private val iTeamBaseChatRepository: ITeamBaseChatRepository,
    private val teamMemberTypingSubscribableUseCase: TeamMemberTypingSubscribableUseCase,
    private val iUserRepository: IUserRepository
) : UseCase<TeamSubscribeOnMemberTypingWithoutMeUseCase.Params, Flow<List<UserEntity>>>() {

    data class Params(val chatId: Int)

    private var oldMemberTypingList: List<TeamMemberTypingEventEntity> = listOf()

    override suspend fun execute(params: Params): Flow<List<UserEntity>> {
        // reset so the first list of a new subscription is not dropped as a repeat
        oldMemberTypingList = listOf()
        val myUserId = iUserRepository.getMyProfile().id

        return teamMemberTypingSubscribableUseCase.subscribe().filter {
            // Order is ignored, so [A, B] followed by [B, A] is dropped as a repeat.
            val isThisAsOldList = it.containsAll(oldMemberTypingList) && oldMemberTypingList.containsAll(it)
            // Stored before returning, so the next emission is compared with this one.
            oldMemberTypingList = it
            return@filter !isThisAsOldList
        }.map {
            it.filter { it.chatId == params.chatId }
                .filter { it.userId != myUserId }
                .distinctBy { it.userId }
                .let { filteredUserIds ->
                    if (filteredUserIds.isEmpty()) {
                        // Emits an empty list without looking up the chat.
                        return@map listOf()
                    }
                    // A missing chat or null user list gives an empty result, and users keep the
                    // chat's order.
                    iTeamBaseChatRepository.getChatById(params.chatId)?.users?.filter { user ->
                        filteredUserIds.any { user.id == it.userId  }
                    } ?: listOf()
                }
        }
    }
}
