/*
 * Suspend settings operations returning SettingsEntity; only updateLocalSettings returns nothing,
 * and it takes a whole entity where updateSettings takes use case Params.
 */
package com.dorvario.domain.repository.other

import com.dorvario.domain.entity.settings.SettingsEntity
import com.dorvario.domain.usecase.settings.UpdateSettingsUseCase

interface ISettingsRepository {

    suspend fun updateLocalSettings(entity: SettingsEntity)
    suspend fun updateSettings(entity: UpdateSettingsUseCase.Params) : SettingsEntity
    suspend fun getSettings(): SettingsEntity
    suspend fun resetSettings() : SettingsEntity
}
