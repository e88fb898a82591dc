/*
 * Base receiver whose subclasses supply only the filter; register and unregister bind it to a
 * context's system-wide broadcasts using that filter.
 */
package com.dorvario.mvp.util.brodcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

abstract class AbstractBroadcastReceiver : BroadcastReceiver() {

    abstract fun getIntentFilter(): IntentFilter

    open fun register(context: Context) {
        context.registerReceiver(
            this,
            getIntentFilter()
        )
    }

    open fun unregister(context: Context) {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException; any
            // exception here is ignored, so a repeated call returns quietly.
            context.unregisterReceiver(this)
        } catch (_: Exception) {
        }
    }
}
