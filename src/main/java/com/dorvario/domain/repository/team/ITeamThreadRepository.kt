/*
 * Suspend thread operations: create and get return a single TeamThreadEntity, getThreadList
 * returns a TeamThreadListEntity, and subscribeOnNewThread hands back a Flow of that same
 * TeamThreadEntity type.
 */
package com.dorvario.domain.repository.team

import com.dorvario.domain.entity.chat.team.thread.TeamThreadEntity
import com.dorvario.domain.entity.chat.team.thread.TeamThreadListEntity
import com.dorvario.domain.usecase.chat.team.request.thread.params.TeamCreateThreadParams
import com.dorvario.domain.usecase.chat.team.request.thread.params.TeamGetThreadListParams
import com.dorvario.domain.usecase.chat.team.subscribe.team.thread.rest.TeamGetThreadUseCase
import kotlinx.coroutines.flow.Flow

interface ITeamThreadRepository {
    suspend fun createThread(params: TeamCreateThreadParams) : TeamThreadEntity

    /**
     * Takes a use case's nested Params, while create and list take standalone params classes.
     */
    suspend fun getThread(params: TeamGetThreadUseCase.Params) : TeamThreadEntity

    suspend fun getThreadList(params: TeamGetThreadListParams) : TeamThreadListEntity

    suspend fun subscribeOnNewThread() : Flow<TeamThreadEntity>
}
