/*
 * Subscribes to the stored team chat message lists and passes an emission on only when it differs
 * from the last list passed on. The last list is kept in an instance field.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.all

import com.dorvario.domain.storage.team.chat.TeamChatMessageStorageData
import com.dorvario.domain.usecase.base.UseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.TeamChatMessageListSubscribableUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnAllChatMessageStorageDataUseCase(
    private val teamChatMessageListSubscribableUseCase: TeamChatMessageListSubscribableUseCase,
) : UseCase<Unit, Flow<List<TeamChatMessageStorageData>>>() {
    /**
     * This field is shared by every flow returned from execute on the same instance. Because it
     * starts empty, a first emission that is an empty list is dropped.
     */
    private var oldChatMessageDataList = emptyList<TeamChatMessageStorageData>()

    override suspend fun execute(params: Unit): Flow<List<TeamChatMessageStorageData>> {
        // Drops emissions equal to the last one passed on
        return teamChatMessageListSubscribableUseCase.subscribe().mapNotNull {
            // List equality compares the lists element by element with equals, so a new list with
            // equal contents also counts as a repeat.
            if (oldChatMessageDataList == it) {
                null
            } else {
                oldChatMessageDataList = it
                it
            }
        }
    }
}
