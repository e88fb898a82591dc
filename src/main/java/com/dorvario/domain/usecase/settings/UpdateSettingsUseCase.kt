/*
 * Updates settings by passing the three flags in Params to the settings repository and returning
 * the SettingsEntity it yields.
 */
package com.dorvario.domain.usecase.settings

import com.dorvario.domain.entity.settings.SettingsEntity
import com.dorvario.domain.repository.other.ISettingsRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class UpdateSettingsUseCase(
    private val iSettingsRepository: ISettingsRepository
) :
    UseCase<UpdateSettingsUseCase.Params, SettingsEntity>() {

    override suspend fun execute(params: Params): SettingsEntity {
        return iSettingsRepository.updateSettings(params)
    }

    /**
     * Passed whole to updateSettings; none of the three flags has a default, so every update must
     * set each one.
     */
    data class Params(
        val notificationsPopup: Boolean,
        val notificationsSound: Boolean,
        val videoCallEnterSound: Boolean
    )
}
