/*
 * Handles FCM pushes and token refreshes. Its fields are injected from Toothpick scopes opened in
 * the constructor, so they are ready before any callback. An incoming video call message has its
 * content parsed on an IO scope to find the chat name, and the notification is then shown on the
 * main thread. A message with a notification payload, and any new token, are passed on as
 * in-process local broadcasts. onDestroy cancels pending work and closes the service's scope.
 */
package com.dorvario.ucaas.service

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dorvario.data.common.entity.response.chat.TeamChatResponse
import com.dorvario.data.common.entity.response.chat.toEntity
import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.data.util.moshi.MoshiHelper
import com.dorvario.mvp.util.notification.NotificationHelper
import com.dorvario.ucaas.receiver.CancelNotificationReceiver

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import toothpick.Toothpick

class FcmService @Inject constructor() : FirebaseMessagingService() {

    @Inject
    lateinit var moshiHelper: MoshiHelper

    @Inject
    lateinit var myProfileDataStore: MyProfileDataStore

    @Inject
    lateinit var notificationHelper: NotificationHelper

    /**
     * SupervisorJob keeps one failed launch from cancelling the other launches in this scope.
     */
    private val job = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + job)


    /**
     * Injection happens during construction, so the lateinit fields are set before
     * onMessageReceived or onNewToken can run.
     */
    init {
        initScope()
    }

    private fun initScope() {
        // Opens "app" with "pushNotificationService" as its child; onDestroy closes only the
        // child.
        val scopes = Toothpick.openScopes("app", "pushNotificationService")
        Toothpick.inject(this, scopes)
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val category = message.data["category"]
        val content = message.data["content"]

        // Both keys are required, so a message missing either is dropped entirely, including the
        // foreground broadcast below.
        if (category.isNullOrEmpty()) return
        if (content.isNullOrEmpty()) return

        if (category == CATEGORY_INCOMING_VIDEO_CALL) {
            coroutineScope.launch {
                val teamChatRoomResponse = moshiHelper.fromJson(content, TeamChatResponse::class.java)
                // A null parse result or a null entity both fall back to UNKNOWN_CHAT.
                val name = teamChatRoomResponse?.toEntity(myProfileDataStore.getMyId())?.name ?: UNKNOWN_CHAT
                withContext(Dispatchers.Main) {
                    notificationHelper.showIncomingVideoCall(
                        category,
                        content,
                        name,
                        CancelNotificationReceiver.createIntent(this@FcmService, NOTIFICATION_ID_INCOMING_VIDEO_CALL)
                    )
                }
            }
        }

        // This check is independent of the category, so a video call push with a notification
        // payload triggers both the notification and this broadcast.
        if (message.notification != null) {
            // The action and extra keys are private constants, so any listener must match these
            // exact strings.
            LocalBroadcastManager.getInstance(this).sendBroadcast(
                Intent(ACTION_FCM_ON_NEW_FOREGROUND_NOTIF).apply {
                    putExtra(EXTRA_FCM_NOTIF_TITLE, message.notification?.title)
                    putExtra(EXTRA_FCM_NOTIF_BODY, message.notification?.body)
                    putExtra("category", category)
                    putExtra("content", content)
                }
            )
        }
    }

    override fun onNewToken(newToken: String) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent(ACTION_FCM_ON_NEW_TOKEN).apply {
                putExtra(EXTRA_FCM_NEW_TOKEN, newToken)
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any parsing still in progress, so no call notification is posted after
        // the service is destroyed.
        job.cancel()
        Toothpick.closeScope("pushNotificationService")
    }

    companion object {
        private const val UNKNOWN_CHAT = "Unknown chat"
        private const val ACTION_FCM_ON_NEW_TOKEN = "action.fcm.ON_NEW_TOKEN"
        private const val EXTRA_FCM_NEW_TOKEN = "extra.fcm.NEW_TOKEN"
        private const val ACTION_FCM_ON_NEW_FOREGROUND_NOTIF = "action.fcm.ON_NEW_FOREGROUND_NOTIF"
        private const val EXTRA_FCM_NOTIF_TITLE = "extra.fcm.NOTIF_TITLE"
        private const val EXTRA_FCM_NOTIF_BODY = "extra.fcm.NOTIF_BODY"

        private const val NOTIFICATION_ID_INCOMING_VIDEO_CALL = 200
        private const val CATEGORY_INCOMING_VIDEO_CALL = "incoming-video-call"
    }
}
