/*
 * Two argumentless suspend calls, starting and stopping recording, each answering with OkEntity.
 */
package com.dorvario.domain.repository.team

import com.dorvario.domain.entity.common.OkEntity

interface ITeamRecorderRepository {

    suspend fun startRecord() : OkEntity
    suspend fun stopRecord() : OkEntity

}
