/*
 * Builds the serializable body for a settings update from the use case's parameters, carrying the
 * three toggles and no user id.
 */
package com.dorvario.data.network.rest.entity.request.settings

import com.dorvario.domain.usecase.settings.UpdateSettingsUseCase
import kotlinx.serialization.Serializable

@Serializable
data class UpdateSettingsRequest(
    val notificationsPopup: Boolean,
    val notificationsSound: Boolean,
    val videoCallEnterSound: Boolean,
) {
    companion object {
        /**
         * Copies the three flags from the use case parameters one to one, unchanged.
         */
        fun fromEntity(entity: UpdateSettingsUseCase.Params) = UpdateSettingsRequest(
            notificationsPopup = entity.notificationsPopup,
            notificationsSound = entity.notificationsSound,
            videoCallEnterSound = entity.videoCallEnterSound,
        )
    }
}
