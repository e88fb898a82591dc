/*
 * Holds the three push notification switches kept in the data store, built from a domain
 * SettingsEntity.
 */
package com.dorvario.data.datastore.data.setting.pushnotif

import com.dorvario.domain.entity.settings.SettingsEntity

data class PushNotificationSettings(
    val isEnableNotification: Boolean,
    val isEnableSound: Boolean,
    val isEnableVideoCallSound: Boolean,
) {
    companion object {
        /**
         * Reads only three flags of the entity and copies each one without change.
         */
        fun fromEntity(entity: SettingsEntity): PushNotificationSettings {
            return PushNotificationSettings(
                isEnableNotification = entity.notificationsPopup,
                isEnableSound = entity.notificationsSound,
                isEnableVideoCallSound = entity.videoCallEnterSound,
            )
        }
    }
}
