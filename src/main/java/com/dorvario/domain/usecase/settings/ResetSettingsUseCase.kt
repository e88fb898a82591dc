/*
 * Asks the settings repository to reset the settings and returns whatever SettingsEntity it
 * yields, with no further handling; no input is taken, hence Unit.
 */
package com.dorvario.domain.usecase.settings

import com.dorvario.domain.entity.settings.SettingsEntity
import com.dorvario.domain.repository.other.ISettingsRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class ResetSettingsUseCase(
    private val iSettingsRepository: ISettingsRepository
) :
    UseCase<Unit, SettingsEntity>() {
    override suspend fun execute(params: Unit): SettingsEntity {
        return iSettingsRepository.resetSettings()
    }
}
