/*
 * Forwards start and stop recording commands to RecorderApi and maps each response to an OkEntity,
 * keeping no state of its own.
 */
package com.dorvario.data.repository.team

import com.dorvario.data.network.rest.api.RecorderApi
import com.dorvario.data.network.rest.entity.response.common.toEntity
import com.dorvario.domain.entity.common.OkEntity
import com.dorvario.domain.repository.team.ITeamRecorderRepository

import javax.inject.Inject

class TeamRecorderRepository @Inject constructor(
    private val recorderApi: RecorderApi,
) : ITeamRecorderRepository {

    /**
     * API errors are not caught and propagate to the caller.
     */
    override suspend fun startRecord(): OkEntity {
        val result = recorderApi.startRecord()
        return result.toEntity()
    }

    override suspend fun stopRecord(): OkEntity {
        val result = recorderApi.stopRecord()
        return result.toEntity()
    }
}
