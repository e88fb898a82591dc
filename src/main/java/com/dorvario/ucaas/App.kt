/*
 * Application entry point that opens the "app" Toothpick scope with AppModule and injects its own
 * fields. It then copies server settings from string resources into BuildConfigParams, makes sure
 * notification channels exist, and starts OneSignal. Injection has to come before the channel
 * check, because notificationHelper is lateinit and is only set by Toothpick.inject. Tapping a
 * notification cancels all notifications and then, depending on the category and the tapped
 * button, stops incomingCallHelper, launches MainActivity with an action string and the category
 * and content extras, or both.
 */
package com.dorvario.ucaas

import android.app.Application
import android.content.Intent
import com.dorvario.data.util.BuildConfigParams
import com.dorvario.mvp.util.Constants
import com.dorvario.mvp.util.IncomingCallHelper
import com.dorvario.mvp.util.notification.getCategoryData
import com.dorvario.mvp.util.notification.getContentData
import com.dorvario.mvp.util.notification.NotificationHelper
import com.dorvario.ucaas.di.module.AppModule
import com.dorvario.ucaas.mvp.main.activity.MainActivity
import com.onesignal.OneSignal
import javax.inject.Inject
import toothpick.Toothpick
import toothpick.configuration.Configuration

class App: Application() {

    @Inject
    lateinit var incomingCallHelper: IncomingCallHelper

    @Inject
    lateinit var notificationHelper: NotificationHelper

    override fun onCreate() {
        super.onCreate()

        initLogger()
        initToothpick()
        initBuildConfigParams()

        notificationHelper.checkForCreateNotificationChannels()
        initOneSignal()
    }

    private fun initLogger() {
    }

    private fun initToothpick() {
        Toothpick.setConfiguration(Configuration.forProduction())

        val appScope = Toothpick.openScope("app")
        val appModule = AppModule(applicationContext)
        appScope.installModules(appModule)
        // Fills the @Inject fields from appScope; until this returns, incomingCallHelper and
        // notificationHelper are uninitialized.
        Toothpick.inject(this, appScope)

    }

    private fun initBuildConfigParams() {
        BuildConfigParams.appName = getString(R.string.app_name)
        BuildConfigParams.serverUrl = getString(R.string.server_url)
        BuildConfigParams.socketUrl = getString(R.string.socket_url)
        BuildConfigParams.mediaUrl = getString(R.string.media_url)
    }

    // ==========================================
    // Notifications
    // ==========================================
    private fun initOneSignal() {
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")

        initNotificationOpenedHandler()
    }

    private fun initNotificationOpenedHandler() {
        // Runs when a notification or one of its buttons is tapped; result.action.actionId
        // identifies which button was used.
        OneSignal.setNotificationOpenedHandler { result ->
            notificationHelper.cancelAll()

            val actionId = result.action.actionId
            val notification = result.notification
            val category = notification.getCategoryData()
            val content = notification.getContentData()

            // Chat messages open the main screen whatever was tapped. Categories that are neither
            // chat nor video call do nothing beyond cancelling notifications.
            if (category == "team-new-message") {
                startMainActivity("action.TEAM_NEW_MESSAGE", category, content)
            }

            else if (Constants.Notif.isVideoCallCategory(category)) {
                // Accept stops the helper and opens the call. Decline only stops it and does not
                // open the app. Any other actionId, such as a tap on the notification body, shows
                // the incoming call screen.
                if (actionId == "accept-button") {
                    acceptVideoCall(category, content)

                } else if (actionId == "decline-button") {
                    incomingCallHelper.stop()
                } else {
                    startMainActivity("action.SHOW_INCOMING_VIDEO_CALL_SCREEN", category, content)
                }
            }
        }
    }

    private fun acceptVideoCall(category: String?, content: String?) {
        incomingCallHelper.stop()
        startMainActivity("action.ACCEPT_VIDEO_CALL", category, content)
    }

    private fun startMainActivity(intentAction: String, category: String?, content: String?) {
        val intent = Intent(this, MainActivity::class.java)
        // Needed because startActivity is called from the Application context rather than from an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = intentAction
        // Category and content may be null when the notification lacks that data, and MainActivity
        // receives them as they are.
        intent.putExtra("category", category)
        intent.putExtra("content", content)
        startActivity(intent)
    }


}
