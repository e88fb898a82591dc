/*
 * Builds a Toothpick module of application-wide bindings, all resting on the one Context passed
 * in. The data stores are bound as singletons, so Toothpick creates each lazily and reuses it
 * within the scope holding this module. The listener and helpers are built eagerly here and bound
 * as fixed instances.
 */
package com.dorvario.ucaas.di.module

import android.content.Context
import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettingsDataStore
import com.dorvario.data.datastore.data.token.AccessTokenDataStore
import com.dorvario.data.datastore.data.token.RefreshTokenDataStore
import com.dorvario.data.util.file.FileProviderUtilListener
import com.dorvario.data.util.moshi.MoshiHelper
import com.dorvario.mvp.notifire.GlobalOnStartNotifier
import com.dorvario.mvp.notifire.GlobalOnStopNotifier
import com.dorvario.mvp.util.IncomingCallHelper
import com.dorvario.mvp.util.notification.NotificationHelper
import com.dorvario.ucaas.util.FileProviderUtil
import toothpick.config.Module

class AppModule(appContext: Context) : Module() {
    init {
        bind(Context::class.java).toInstance(appContext)

        // data store
        bind(AccessTokenDataStore::class.java).singleton()
        bind(RefreshTokenDataStore::class.java).singleton()
        bind(MyProfileDataStore::class.java).singleton()
        bind(PushNotificationSettingsDataStore::class.java).singleton()

        // listener
        bind(FileProviderUtilListener::class.java).toInstance(
            FileProviderUtilListener()
                .apply {
                    // The listener field is set to a FileProviderUtil on the same context before
                    // the holder is bound.
                    listener = FileProviderUtil(appContext)
                }
        )

        // Kept in locals so the instances bound below are the same objects handed to
        // NotificationHelper. Anything that injects these notifiers, such as MainActivity firing
        // them on start and stop, then reaches NotificationHelper's listeners.
        val globalOnStartNotifier = GlobalOnStartNotifier()
        val globalOnStopNotifier = GlobalOnStopNotifier()
        bind(GlobalOnStartNotifier::class.java).toInstance(globalOnStartNotifier)
        bind(GlobalOnStopNotifier::class.java).toInstance(globalOnStopNotifier)

        // helper
        bind(NotificationHelper::class.java)
            .toInstance(NotificationHelper(appContext, globalOnStartNotifier, globalOnStopNotifier))
        bind(IncomingCallHelper::class.java).toInstance(IncomingCallHelper(appContext))
        bind(MoshiHelper::class.java).toInstance(MoshiHelper())
    }
}
