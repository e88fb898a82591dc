/*
 * Reads, resets and updates user settings through the remote settings API, converting each
 * response to a SettingsEntity. It can also write a SettingsEntity into the local
 * push-notification settings store. None of the API methods writes local storage, so keeping the
 * local copy in step is left to the caller through updateLocalSettings.
 */
package com.dorvario.data.repository.other

import com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettings
import com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettingsDataStore
import com.dorvario.data.network.rest.api.SettingsApi
import com.dorvario.data.network.rest.entity.request.settings.UpdateSettingsRequest
import com.dorvario.data.network.rest.entity.request.settings.toEntity
import com.dorvario.domain.entity.settings.SettingsEntity
import com.dorvario.domain.repository.other.ISettingsRepository
import com.dorvario.domain.usecase.settings.UpdateSettingsUseCase
import javax.inject.Inject

class SettingsRepository @Inject constructor(
    private val settingsApi: SettingsApi,
    private val notifSettingsDataStore: PushNotificationSettingsDataStore,
) : ISettingsRepository {

    override suspend fun getSettings(): SettingsEntity {
        return settingsApi.getSettings().toEntity()
    }

    override suspend fun resetSettings(): SettingsEntity {
        return settingsApi.resetSettings().toEntity()
    }

    override suspend fun updateSettings(entity: UpdateSettingsUseCase.Params): SettingsEntity {
        return settingsApi.updateSettings(
            updateSettingsRequest =  UpdateSettingsRequest.fromEntity(entity)
        ).toEntity()
    }

    override suspend fun updateLocalSettings(entity: SettingsEntity) {
        // Replaces the whole stored object with one built from entity, rather than copying one
        // field as setPushEnabledInSettings does.
        notifSettingsDataStore.update(PushNotificationSettings.fromEntity(entity))
    }
}
