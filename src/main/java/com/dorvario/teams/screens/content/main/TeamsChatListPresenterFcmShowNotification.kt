/*
 * Builds and shows a push notification from an FCM intent; a missing title or body extra becomes
 * an empty string rather than null.
 */
package com.dorvario.teams.screens.content.main

import android.content.Intent

import com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettings

/**
 * Отобразить пуш-уведомление
 */
fun TeamsChatListPresenter.fcmShowNotification(
    intent: Intent,
    category: String,
    content: String,
    notificationSettings: PushNotificationSettings,
) {
    // The category and content are passed through unchanged, and sound follows the user's push
    // notification settings.
    notificationHelper.showFcm(
        intent.getStringExtra("extra.fcm.NOTIF_TITLE") ?: "",
        intent.getStringExtra("extra.fcm.NOTIF_BODY") ?: "",
        category,
        content,
        notificationSettings.isEnableSound
    )
}
