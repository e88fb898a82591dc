/*
 * Connects team chat threads between the REST API, the socket and domain entities. Each suspend
 * call turns domain params into a request, or passes the thread id as it is. It then awaits the
 * API and maps the network response to a domain entity with toEntity. New threads come instead
 * from the socket as a Flow, and each pushed thread is mapped to an entity. The repository keeps
 * no state of its own beyond the two injected sources.
 */
package com.dorvario.data.repository.team

import com.dorvario.data.common.entity.response.chat.team.thread.toEntity
import com.dorvario.data.network.rest.api.chat.team.TeamThreadApi
import com.dorvario.data.network.rest.entity.request.chats.team.thread.TeamCreateThreadRequest
import com.dorvario.data.network.rest.entity.request.chats.team.thread.TeamGetThreadListRequest
import com.dorvario.data.network.socket.socket.chat.team.TeamThreadSocket
import com.dorvario.domain.entity.chat.team.thread.TeamThreadEntity
import com.dorvario.domain.entity.chat.team.thread.TeamThreadListEntity
import com.dorvario.domain.repository.team.ITeamThreadRepository
import com.dorvario.domain.usecase.chat.team.request.thread.params.TeamCreateThreadParams
import com.dorvario.domain.usecase.chat.team.request.thread.params.TeamGetThreadListParams
import com.dorvario.domain.usecase.chat.team.subscribe.team.thread.rest.TeamGetThreadUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TeamThreadRepository @Inject constructor(
    private val teamThreadApi: TeamThreadApi,
    private val teamThreadSocket: TeamThreadSocket
) : ITeamThreadRepository {
    override suspend fun getThreadList(params: TeamGetThreadListParams): TeamThreadListEntity {
        // The request is built from params here, so the API layer only ever sees network request
        // types.
        val request = TeamGetThreadListRequest.fromParams(params)
        return teamThreadApi.getThreadList(request).toEntity()
    }

    override suspend fun createThread(params: TeamCreateThreadParams): TeamThreadEntity {
        val request = TeamCreateThreadRequest.fromParams(params)
        return teamThreadApi.createThread(request).toEntity()
    }

    override suspend fun getThread(params: TeamGetThreadUseCase.Params): TeamThreadEntity {
        // Only threadId is taken from the use case params; no request object is built for this
        // call.
        return teamThreadApi.getThread(params.threadId).toEntity()
    }

    override suspend fun subscribeOnNewThread(): Flow<TeamThreadEntity> {
        // The mapping is applied per element, and only while the returned flow is being collected.
        return teamThreadSocket.subscribeOnNewThread().map { it.toEntity() }
    }
}
