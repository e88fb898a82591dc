/*
 * Stops team stream recording through the team recorder repository and returns its OkEntity
 * unchanged, so callers check the outcome themselves; the Unit parameter means no input is needed.
 */
package com.dorvario.domain.usecase.recorder

import com.dorvario.domain.entity.common.OkEntity
import com.dorvario.domain.repository.team.ITeamRecorderRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class TeamStreamStopRecordUseCase(
    private val iTeamRecorderRepository: ITeamRecorderRepository
) :
    UseCase<Unit, OkEntity>() {

    override suspend fun execute(params: Unit): OkEntity {
        return iTeamRecorderRepository.stopRecord()
    }
}
