/*
 * Decodes the user's notification and call-sound settings with kotlinx.serialization and maps them
 * onto the domain entity.
 */
package com.dorvario.data.network.rest.entity.request.settings

import com.dorvario.domain.entity.settings.SettingsEntity
import kotlinx.serialization.Serializable

@Serializable
data class SettingsResponse(
    val userId: Int,
    val notificationsPopup: Boolean,
    val notificationsSound: Boolean,
    val videoCallEnterSound: Boolean,
)

/**
 * Copies each field one to one, with no defaults or conversion.
 */
fun SettingsResponse.toEntity() = SettingsEntity(
    userId = this.userId,
    notificationsPopup = this.notificationsPopup,
    notificationsSound = this.notificationsSound,
    videoCallEnterSound = this.videoCallEnterSound,
)
