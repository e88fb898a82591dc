/*
 * Holds one user's on/off flags for notification popup, notification sound and video call enter
 * sound.
 */
package com.dorvario.domain.entity.settings

data class SettingsEntity(
    val userId: Int,
    val notificationsPopup: Boolean,
    val notificationsSound: Boolean,
    val videoCallEnterSound: Boolean,
)
