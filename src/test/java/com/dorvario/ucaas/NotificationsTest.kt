/*
 * Checks the app's push handling without reaching the cloud services. Each test logs in and builds
 * what OneSignal or Firebase would deliver, partly through their non-public constructors, fields
 * and methods by reflection. It then calls the app's handlers and inspects Robolectric's
 * notification manager, vibrator and started activities. Waits run the looper until the expected
 * notifications show.
 */
package com.dorvario.ucaas

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.VibratorManager
import com.dorvario.testing.AppTest
import com.dorvario.testing.StubServer
import com.dorvario.ucaas.mvp.main.activity.MainActivity
import com.dorvario.ucaas.service.FcmService
import com.dorvario.ucaas.service.OnesignalNotificationServiceExtension
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.onesignal.OSNotification
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation

/**
 * Notifications. OneSignal's and Firebase's cloud services can't be reached here, so each test
 * does the host's part: it hands the app's own handlers (the OneSignal extension and opened
 * handler, FcmService) what the service would deliver, built the way the library builds it.
 */
class NotificationsTest : AppTest() {

    private val notificationManager get() = app.getSystemService(NotificationManager::class.java)
    /**
     * The shadow of the default vibrator reports whether the ringing vibration is running.
     */
    private val vibrator get() = shadowOf(app.getSystemService(VibratorManager::class.java).defaultVibrator)

    @Test
    fun oneSignalPushesShowCallAndMessageNotificationsAndCallActionsStopTheRinging() {
        logIn()
        // After login, exactly these three channels must exist, compared by id.
        assertEquals(
            setOf(R.string.notif_channel_id_fcm, R.string.notif_channel_id_incoming_video_call, R.string.notif_channel_id_team_new_message)
                .map { app.getString(it) }.toSet(),
            notificationManager.notificationChannels.map { it.id }.toSet())

        // A group call in a chat that isn't open: shown over the app too
        val push = oneSignalNotification("incoming-group-call", """{"chatId":2}""")
        OnesignalNotificationServiceExtension().remoteNotificationReceived(app, receivedEvent(push))
        waitUntil("the call notification") { shownNotifications().isNotEmpty() }
        val call = shownNotifications().single()
        assertEquals(app.getString(R.string.notif_channel_id_incoming_video_call), call.channelId)
        assertEquals(Notification.CATEGORY_CALL, call.category)
        assertNotNull(call.fullScreenIntent)
        assertTrue("ringing", vibrator.isVibrating)

        // ActionTaken with an action id stands for a tap on one of the notification's buttons, and
        // decline-button is the id the handler acts on.
        openedHandler().notificationOpened(OSNotificationOpenedResult(push, OSNotificationAction(OSNotificationAction.ActionType.ActionTaken, "decline-button")))
        assertFalse("ringing", vibrator.isVibrating)
        assertTrue(shownNotifications().isEmpty())

        // Accept also stops the ringing, and opens the app to take the call
        OnesignalNotificationServiceExtension().remoteNotificationReceived(app, receivedEvent(push))
        waitUntil("ringing and the call notification") { vibrator.isVibrating && shownNotifications().isNotEmpty() }
        openedHandler().notificationOpened(OSNotificationOpenedResult(push, OSNotificationAction(OSNotificationAction.ActionType.ActionTaken, "accept-button")))
        assertFalse("ringing", vibrator.isVibrating)
        // nextStartedActivity also takes the intent off Robolectric's queue, so later checks see
        // only newer starts.
        assertEquals("action.ACCEPT_VIDEO_CALL", shadowOf(app).nextStartedActivity.action)

        // A team message follows the sound setting (on by default) on the team-message channel
        OnesignalNotificationServiceExtension().remoteNotificationReceived(app, receivedEvent(oneSignalNotification("team-new-message", """{"chatId":3}""")))
        waitUntil("the message notification") { shownNotifications().isNotEmpty() }
        assertEquals(app.getString(R.string.notif_channel_id_team_new_message), shownNotifications().single().channelId)
    }

    @Test
    fun tappedTeamMessagePushOpensItsChatWhoseOwnPushesAreThenHeldBack() {
        logIn()
        val push = oneSignalNotification("team-new-message", """{"chatId":3}""")
        openedHandler().notificationOpened(OSNotificationOpenedResult(push, OSNotificationAction(OSNotificationAction.ActionType.Opened, null)))

        // The tap on the push body must start MainActivity with the team-message action.
        val started = shadowOf(app).nextStartedActivity
        assertEquals("action.TEAM_NEW_MESSAGE", started.action)
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // MainActivity is singleTop and on top: Android hands the intent to its onNewIntent
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(activity, started)
        waitUntil("the teams tab") {
            findView<BottomNavigationView>(R.id.bottom_navigation_view)?.selectedItemId == R.id.teams_bottom_navigation
        }
        waitForView<android.view.View>(R.id.message_et)
        waitForText("Sure, in five.")

        // While chat 3 is open its own pushes (OneSignal's, and FCM's in the foreground) are held
        // back; those of another chat show.
        val alice = StubServer.logIn(StubServer.ALICE, StubServer.ALICE_PASSWORD)
        // Chat 3 is open and chat 2 is not, so the loop sends four pushes (one OneSignal and one
        // FCM push per chat), of which only chat 2's two should show.
        for (chatId in listOf(2, 3)) {
            OnesignalNotificationServiceExtension().remoteNotificationReceived(app,
                receivedEvent(oneSignalNotification("team-new-message", "{\"chatId\":$chatId}")))
            val message = StubServer.call("GET", "/api/chats/$chatId/messages?limit=1", token = alice)
                .getJSONObject("result").getJSONArray("messages").getJSONObject(0)
            // The gcm.n keys make the bundle a notification message with a title and body;
            // category and content are the data fields the app reads.
            fcmService().onMessageReceived(RemoteMessage(Bundle().apply {
                putString("gcm.n.e", "1")
                putString("gcm.n.title", "Chat $chatId")
                putString("gcm.n.body", message.getString("text"))
                putString("category", "team-new-message")
                putString("content", message.toString())
            }))
        }
        // Sorted titles: the OneSignal push shows its payload title and the FCM push shows "Chat
        // 2", giving ["Chat 2", "Dorvario"].
        val titles = { shownNotifications().map { it.extras.getString(Notification.EXTRA_TITLE) }.sortedBy { it } }
        waitUntil("chat 2's notifications") { titles() == listOf("Chat 2", "Dorvario") }
        // The sleep and one more looper run give a late chat 3 notification time to appear, so the
        // final check catches it.
        Thread.sleep(500)
        waitUntil("nothing more") { true }
        assertEquals(listOf("Chat 2", "Dorvario"), titles())
    }

    @Test
    fun fcmCallMessageShowsACallNotificationThatDeclineDismisses() {
        logIn()
        // The chat is read from the server as another user, and its JSON becomes the call push's
        // content.
        val chat = StubServer.call("GET", "/api/chats/3", token = StubServer.logIn(StubServer.ALICE, StubServer.ALICE_PASSWORD))
            .getJSONObject("result")
        fcmService().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("category", "incoming-video-call")
            putString("content", chat.toString())
        }))
        waitUntil("the call notification") { shownNotifications().isNotEmpty() }
        val call = shownNotifications().single()
        assertEquals(app.getString(R.string.notif_title_incoming_video_call), call.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(call.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Bob"))

        // The decline button is picked by its title, and sending its PendingIntent runs what a tap
        // on it would.
        val decline = call.actions.single { it.title.toString() == app.getString(R.string.notif_action_decline) }
        decline.actionIntent.send()
        waitUntil("the notification dismissed") { shownNotifications().isEmpty() }
    }

    @Test
    fun newFcmTokenIsSentToTheServer() {
        logIn()
        saveFcmToken("fcm-token-1")
        fcmService().onNewToken("fcm-token-1")
        waitUntil("the token on the server") {
            // Passes only when the server's firebase list holds exactly this one token.
            StubServer.call("GET", "/_stub/push-tokens/1").getJSONObject("result")
                .getJSONArray("firebase").toString() == """["fcm-token-1"]"""
        }
    }

    private fun shownNotifications(): List<Notification> = shadowOf(notificationManager).allNotifications

    /**
     * Each call creates and starts a fresh service, as the system does for each delivery.
     */
    private fun fcmService(): FcmService = Robolectric.setupService(FcmService::class.java)

    /** A OneSignal push as the SDK parses it from the FCM payload (data in "custom"."a"). */
    private fun oneSignalNotification(category: String, content: String): OSNotification {
        // The app's data sits in custom.a as category and content; custom is stored as a string,
        // the form in which the SDK receives it.
        val payload = JSONObject()
            .put("title", "Dorvario")
            .put("alert", "Notification")
            .put("custom", JSONObject().put("i", "7a1c8e5e-0000-4000-8000-000000000001")
                .put("a", JSONObject().put("category", category).put("content", content)).toString())
        // The JSONObject constructor is not public, so it is opened by reflection.
        return OSNotification::class.java.getDeclaredConstructor(JSONObject::class.java)
            .apply { isAccessible = true }.newInstance(payload)
    }

    /** The event OneSignal's notification controller hands the app's extension. */
    private fun receivedEvent(notification: OSNotification): OSNotificationReceivedEvent {
        val controllerClass = Class.forName("com.onesignal.OSNotificationController")
        // The controller takes the context, the notification, its raw payload, two flags and a
        // time in seconds. The event it hands out is what the extension receives.
        val controller = controllerClass.getDeclaredConstructor(
            Context::class.java, OSNotification::class.java, JSONObject::class.java,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, java.lang.Long::class.java,
        ).apply { isAccessible = true }
            .newInstance(app, notification, notification.rawPayload?.let(::JSONObject), false, true, System.currentTimeMillis() / 1000)
        return controllerClass.getMethod("getNotificationReceivedEvent").invoke(controller) as OSNotificationReceivedEvent
    }

    /** The opened handler the app gave OneSignal at start. */
    private fun openedHandler(): OneSignal.OSNotificationOpenedHandler =
        OneSignal::class.java.getDeclaredField("notificationOpenedHandler").apply { isAccessible = true }
            .get(null) as OneSignal.OSNotificationOpenedHandler

    /** What Firebase Messaging keeps (in its token store) when FCM registers the app, before it calls onNewToken. */
    private fun saveFcmToken(token: String) {
        // getInstance creates FirebaseMessaging and its static token store before the store field
        // is read.
        FirebaseMessaging.getInstance()
        val store = FirebaseMessaging::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)
        // saveToken takes the app's version code next to the sender id and the token.
        val appVersion = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        store.javaClass.getMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(store, "", FirebaseApp.getInstance().options.gcmSenderId, token, appVersion)
    }
}
