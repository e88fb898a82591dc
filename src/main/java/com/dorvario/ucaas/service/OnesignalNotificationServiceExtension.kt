/*
 * Intercepts each OneSignal remote notification before it is shown, and either drops it or
 * restyles it. Dependencies come from a Toothpick scope at construction time.
 * remoteNotificationReceived reads the user id and settings synchronously and gates display on
 * both. It then attaches an extender that tints the notification and, by category, either turns
 * calls into full-screen call notifications through buildIncomingVideoCall or sets the channel and
 * silence for team messages. Every path ends by completing the event, with null when the
 * notification is suppressed.
 */
package com.dorvario.ucaas.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettingsDataStore
import com.dorvario.mvp.util.IncomingCallHelper
import com.dorvario.mvp.util.notification.getCategoryData
import com.dorvario.mvp.util.notification.getContentData
import com.dorvario.mvp.util.notification.NotificationHelper
import com.dorvario.ucaas.R
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import toothpick.Toothpick

class OnesignalNotificationServiceExtension @Inject constructor() : OneSignal.OSRemoteNotificationReceivedHandler {
    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var settingsDataStore: PushNotificationSettingsDataStore

    @Inject
    lateinit var myProfileDataStore: MyProfileDataStore

    @Inject
    lateinit var incomingCallHelper: IncomingCallHelper

    init {
        // Injecting in init fills the lateinit fields before any callback reads them; the child
        // scope opens under "app".
        Toothpick.openScopes("app", "onesignalServiceExtension").inject(this)
    }

    override fun remoteNotificationReceived(
        context: Context,
        notificationReceivedEvent: OSNotificationReceivedEvent
    ) {
        val oriNotification = notificationReceivedEvent.notification
        // Blocks the callback thread until the id is read; an id of zero or below suppresses every
        // notification.
        val myId = runBlocking { myProfileDataStore.getMyId() }
        if (notificationHelper.canShowNotification(oriNotification) && myId > 0) {
            val notification = oriNotification.mutableCopy()
            val category = notification.getCategoryData()
            // The extender runs when OneSignal builds the notification; categories other than the
            // listed ones keep only the tint.
            notification.setExtender { builder: NotificationCompat.Builder ->
                builder.color = ContextCompat.getColor(context, R.color.blue_light)

                when (category) {
                    "incoming-voice-call", "incoming-group-call" -> {
                        val isEnableVideoCallSoundSettings =
                            runBlocking { settingsDataStore.getSettings().isEnableVideoCallSound }
                        if (isEnableVideoCallSoundSettings) {
                            // Ringing starts while the notification is built, because
                            // buildIncomingVideoCall switches off the notification's own sound.
                            incomingCallHelper.play()
                        }
                        buildIncomingVideoCall(
                            builder,
                            context,
                            category,
                            notification.getContentData()
                        )
                    }

                    "team-new-message" -> {
                        val isEnableSound =
                            runBlocking { settingsDataStore.getSettings().isEnableSound }
                        builder.setChannelId(context.getString(R.string.notif_channel_id_team_new_message))
                        // With isEnableSound false, the message still appears but makes no sound.
                        builder.setSilent(!isEnableSound)
                    }
                }
                return@setExtender builder
            }
            notificationReceivedEvent.complete(notification)
        } else {
            notificationReceivedEvent.complete(null)
        }
    }

    private fun buildIncomingVideoCall(
        notification: NotificationCompat.Builder,
        context: Context,
        category: String?,
        content: String?
    ) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.apply {
                action = "action.SHOW_INCOMING_VIDEO_CALL_SCREEN"
                putExtra("category", category)
                putExtra("content", content)
            }
        // With request code 0 and FLAG_UPDATE_CURRENT, a later call reuses the same PendingIntent
        // and replaces its extras, so the screen opens with the newest category and content.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            getFlags()
        )
        notification.setChannelId(
            context.getString(R.string.notif_channel_id_incoming_video_call)
        )
        notification.setContentIntent(pendingIntent)
        // The same intent serves both tap and full-screen launch; true marks it high priority.
        notification.setFullScreenIntent(pendingIntent, true)
        notification.setCategory(NotificationCompat.CATEGORY_CALL)
        notification.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        notification.setOngoing(true)
        notification.setSound(null)
        // A single zero-length vibration keeps the call notification from buzzing on its own.
        notification.setVibrate(longArrayOf(0L))
    }

    private fun getFlags(): Int {
        // From Android 12 on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // added only there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }
}
