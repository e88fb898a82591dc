/*
 * Dismisses a notification by id: createIntent puts the id into an explicit intent, and onReceive
 * reads it back and cancels that notification.
 */
package com.dorvario.ucaas.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat

class CancelNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1)

        // -1 is the default for a missing extra, so an intent without an id does nothing, and id
        // -1 itself can never be cancelled here.
        if (notificationId != -1) {
            NotificationManagerCompat.from(context).cancel(notificationId)
        }
    }

    companion object {
        const val EXTRA_NOTIFICATION_ID = "extra.NOTIFICATION_ID"

        fun createIntent(context: Context, notificationId: Int): Intent {
            return Intent(context, CancelNotificationReceiver::class.java).apply {
                putExtra(EXTRA_NOTIFICATION_ID, notificationId)
            }
        }
    }
}
