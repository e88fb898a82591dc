/*
 * Turns team chat socket event streams into streams of domain entities. Each subscribe method asks
 * the injected TeamChatMessageSocket for one event flow and wraps it with map, so each item the
 * socket emits is converted by a toEntity extension as it arrives. The class keeps no state beyond
 * the socket reference. Because map is lazy, no conversion runs until someone collects the
 * returned flow.
 */
package com.dorvario.data.repository.team.chat.message

import com.dorvario.data.common.entity.response.chat.toEntity
import com.dorvario.data.network.rest.entity.response.chat.team.toEntity
import com.dorvario.data.network.socket.entity.response.chat.team.toEntity
import com.dorvario.data.network.socket.socket.chat.team.TeamChatMessageSocket
import com.dorvario.domain.entity.chat.team.TeamMemberTypingEventEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatSystemMessageEntity
import com.dorvario.domain.repository.team.chat.message.ITeamChatMessageSocketRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TeamChatMessageSocketRepository @Inject constructor(
    private val teamChatMessageSocket: TeamChatMessageSocket
) : ITeamChatMessageSocketRepository {
    override suspend fun subscribeOnNewSystemMessage(): Flow<TeamChatSystemMessageEntity> {
        return teamChatMessageSocket.subscribeOnNewSystemMessage()
            .map {
                it.toEntity()
            }
    }

    override suspend fun subscribeOnNewMessage(): Flow<TeamChatMessageEntity> {
        return teamChatMessageSocket.subscribeOnNewMessage()
            .map {
                it.toEntity()
            }
    }

    /**
     * Each emitted list is converted element by element into a new list of the same size and
     * order, so an empty list from the socket comes out as an empty list.
     */
    override suspend fun subscribeOnUpdateMessageList(): Flow<List<TeamChatMessageEntity>> {
        return teamChatMessageSocket.subscribeOnUpdateMessageList()
            .map { list ->
                list.map { it.toEntity() }
            }
    }

    /**
     * Delete events are read from the socket's remove-message stream.
     */
    override suspend fun subscribeOnDeleteMessage(): Flow<TeamChatMessageEntity> {
        return teamChatMessageSocket.subscribeOnRemoveMessage()
            .map {
                it.toEntity()
            }
    }

    override suspend fun subscribeOnDeleteMessageList(): Flow<List<TeamChatMessageEntity>> {
        return teamChatMessageSocket.subscribeOnDeleteMessageList()
            .map { list ->
                list.map { it.toEntity() }
            }
    }

    override suspend fun subscribeOnTypeMessage(): Flow<TeamMemberTypingEventEntity> {
        return teamChatMessageSocket.subscribeOnTypingMessage()
            .map {
                it.toEntity()
            }
    }
}
