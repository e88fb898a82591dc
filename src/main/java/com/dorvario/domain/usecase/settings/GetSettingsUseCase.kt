/*
 * Reads the SettingsEntity from the settings repository and hands it back unchanged; it takes no
 * input, hence the Unit parameter.
 */
package com.dorvario.domain.usecase.settings

import com.dorvario.domain.entity.settings.SettingsEntity
import com.dorvario.domain.repository.other.ISettingsRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class GetSettingsUseCase(
    private val iSettingsRepository: ISettingsRepository
) :
    UseCase<Unit, SettingsEntity>() {
    override suspend fun execute(params: Unit): SettingsEntity {
        return iSettingsRepository.getSettings()
    }
}
