/*
 * Posts and cancels the app's push and incoming-call notifications, and decides whether an
 * incoming push may be shown. At construction it registers itself with the global start/stop
 * notifiers, which keep isActivityVisible current. While that flag is set, canShowNotification
 * lets the registered CanShowNotificationListener instances veto a push. On Android O and later,
 * checkForCreateNotificationChannels should run before anything is posted, because both show
 * methods post to channels it creates by id. Each show method builds launch-activity
 * PendingIntents that carry category and content extras, then posts under a fixed id, so a new
 * post replaces the previous one of its kind.
 */
package com.dorvario.mvp.util.notification

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.dorvario.mvp.R
import com.dorvario.mvp.notifire.GlobalOnStartNotifier
import com.dorvario.mvp.notifire.GlobalOnStopNotifier
import com.onesignal.OSNotification

class NotificationHelper(
    private val context: Context,
    private val globalOnStartNotifier: GlobalOnStartNotifier,
    private val globalOnStopNotifier: GlobalOnStopNotifier
) : GlobalOnStartNotifier.OnStartListener, GlobalOnStopNotifier.OnStopListener {

    /**
     * Built on first use, so constructing the helper does not touch the notification service.
     */
    private val notificationManager by lazy { NotificationManagerCompat.from(context) }

    /**
     * Set by the global start and stop callbacks. It is false until the first start event arrives,
     * so before then every notification passes canShowNotification.
     */
    private var isActivityVisible = false
    private val canShowNotificationListeners = mutableListOf<CanShowNotificationListener>()

    init {
        globalOnStartNotifier.addListener(this)
        globalOnStopNotifier.addListener(this)
    }

    override fun onStartGlobal() {
        isActivityVisible = true
    }

    override fun onStopGlobal() {
        isActivityVisible = false
    }

    fun addCanShowNotificationListener(listener: CanShowNotificationListener) {
        canShowNotificationListeners.add(listener)
    }

    fun removeCanShowNotificationListener(listener: CanShowNotificationListener) {
        canShowNotificationListeners.remove(listener)
    }

    /**
     * Example: in the foreground with two listeners, if the first returns false the result is
     * false and the second is never asked, since any stops at the first veto. With no listeners,
     * or in the background, the result is true.
     */
    fun canShowNotification(notification: OSNotification): Boolean {
        if (!isActivityVisible) return true

        return !canShowNotificationListeners.any { !it.canShowNotification(notification) }
    }

    /**
     * NotificationChannel exists only from API 26, hence the early return. Re-creating an existing
     * channel id keeps the importance and sound the user already has, so this can run on every
     * start.
     */
    fun checkForCreateNotificationChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        createFcmChannel()
        createIncomingVideoCallChannel()
        createTeamNewMessageChannel()
    }

    fun showFcm(
        title: String,
        text: String,
        category: String,
        content: String,
        playSound: Boolean = true
    ) {
        // The launch intent is null when the package has no launcher activity. The action and
        // extras let the launched activity tell which push was tapped.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
            this.action = "action.TEAM_NEW_MESSAGE"
            this.putExtra("category", category)
            this.putExtra("content", content)
        }
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            when {
                // Android 12 and later require an explicit mutability flag. With request code 0
                // and FLAG_UPDATE_CURRENT, a matching existing pending intent has its extras
                // replaced, so the latest category and content win.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else -> PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        // On Android O and later the fcm channel's settings govern sound. setSilent suppresses
        // sound and vibration for this post when playSound is false.
        val notification = NotificationCompat.Builder(
            context,
            context.getString(R.string.notif_channel_id_fcm)
        )
            .setContentIntent(pendingIntent)
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(R.drawable.ic_stat_onesignal_default)
            .setColor(ContextCompat.getColor(context, R.color.blue_light))
            .setSound(
                /* soundUri = */ RingtoneManager.getDefaultUri(
                    RingtoneManager.TYPE_NOTIFICATION
                )
            )
            .setSilent(!playSound)
            .setAutoCancel(true)
            .build()

        // With the fixed id 100, a newer push replaces the one on screen instead of stacking.
        notificationManager.notify(NOTIFICATION_ID_FCM, notification)
    }

    fun showIncomingVideoCall(
        category: String,
        content: String,
        text: String,
        declineIntent: Intent
    ) {
        val flags = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else -> PendingIntent.FLAG_UPDATE_CURRENT
        }
        val contentPendingIntent = PendingIntent.getActivity(
            context,
            0,
            createIncomingVideoCallIntent(
                action = "action.SHOW_INCOMING_VIDEO_CALL_SCREEN",
                category = category,
                content = content
            ),
            flags

        )
        // Both pending intents use request code 0 but different actions, so they stay distinct
        // instead of overwriting each other.
        val acceptPendingIntent = PendingIntent.getActivity(
            context,
            0,
            createIncomingVideoCallIntent(
                action = "action.ACCEPT_VIDEO_CALL",
                category = category,
                content = content
            ),
            flags
        )
        // Decline goes to a broadcast the caller defines, so it can be handled without opening an
        // activity.
        val declinePendingIntent = PendingIntent.getBroadcast(context, 0, declineIntent, flags)
        // The call channel has no sound and vibration disabled, so the ringtone and vibration set
        // here only take effect below Android O. Ongoing stops the user from swiping the
        // notification away, and the full-screen intent can open the call screen over the lock
        // screen.
        val notification = NotificationCompat.Builder(
            context,
            context.getString(R.string.notif_channel_id_incoming_video_call)
        )
            .setContentIntent(contentPendingIntent)
            .setFullScreenIntent(contentPendingIntent, true)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setWhen(0)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentTitle(context.getString(R.string.notif_title_incoming_video_call))
            .setContentText(text)
            .setSmallIcon(R.drawable.ic_stat_onesignal_default)
            .setColor(ContextCompat.getColor(context, R.color.blue_light))
            .setVibrate(VIBRATION_PATTERN_CALL)
            .setSound(/* soundUri = */ RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
            .addAction(
                R.drawable.ic_close,
                context.getString(R.string.notif_action_decline),
                declinePendingIntent
            )
            .addAction(
                R.drawable.ic_call,
                context.getString(R.string.notif_action_accept),
                acceptPendingIntent
            )
            .build()

        notificationManager.notify(NOTIFICATION_ID_INCOMING_VIDEO_CALL, notification)
    }

    /**
     * Shared by the content and accept intents. Returns null when the package has no launch
     * intent.
     */
    private fun createIncomingVideoCallIntent(action: String, category: String, content: String) =
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
            this.action = action
            this.putExtra("category", category)
            this.putExtra("content", content)
        }

    /**
     * Needed because the call notification is ongoing and not auto-cancelled, so code must remove
     * it.
     */
    fun cancelIncomingVideoCall() {
        notificationManager.cancel(NOTIFICATION_ID_INCOMING_VIDEO_CALL)
    }

    fun cancel(notificationId: Int) {
        notificationManager.cancel(notificationId)
    }

    fun cancelAll() {
        notificationManager.cancelAll()
    }

    private fun createFcmChannel() {
        NotificationChannel(
            /* id = */ context.getString(R.string.notif_channel_id_fcm),
            /* name = */ context.getString(
                R.string.notif_channel_name_fcm
            ),
            /* importance = */ NotificationManagerCompat.IMPORTANCE_DEFAULT
        ).apply {
            notificationManager.createNotificationChannel(this)
        }
    }

    private fun createIncomingVideoCallChannel() {
        NotificationChannel(
            /* id = */ context.getString(R.string.notif_channel_id_incoming_video_call),
            /* name = */ context.getString(
                R.string.notif_channel_name_incoming_video_call
            ),
            /* importance = */ NotificationManagerCompat.IMPORTANCE_HIGH
        ).apply {
            // Public visibility shows the call in full on the lock screen. Sound and vibration are
            // turned off at channel level.
            lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            setSound(null, null)
            enableVibration(false)
            notificationManager.createNotificationChannel(this)
        }
    }

    private fun createTeamNewMessageChannel() {
        NotificationChannel(
            /* id = */
            context.getString(R.string.notif_channel_id_team_new_message),
            /* name = */
            context.getString(R.string.notif_channel_name_team_new_message),
            /* importance = */
            NotificationManagerCompat.IMPORTANCE_DEFAULT,
        ).apply {
            notificationManager.createNotificationChannel(this)
        }
    }

    companion object {
        /**
         * Timings in milliseconds alternate off and on, starting with a delay: four one-second
         * buzzes over eight seconds, played once because setVibrate does not repeat the pattern.
         */
        val VIBRATION_PATTERN_CALL = longArrayOf(
            1000, 1000, 1000, 1000,
            1000, 1000, 1000, 1000,
        )

        /**
         * Distinct ids let a push notification and a call notification be shown at the same time.
         */
        const val NOTIFICATION_ID_FCM = 100
        const val NOTIFICATION_ID_INCOMING_VIDEO_CALL = 200
    }
}
