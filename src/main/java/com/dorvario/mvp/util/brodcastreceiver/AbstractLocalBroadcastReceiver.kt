/*
 * Keeps its parent's register/unregister pair but routes both through the in-process
 * LocalBroadcastManager, so only broadcasts sent through that manager inside this app reach the
 * receiver.
 */
package com.dorvario.mvp.util.brodcastreceiver

import android.content.Context

import androidx.localbroadcastmanager.content.LocalBroadcastManager

abstract class AbstractLocalBroadcastReceiver : AbstractBroadcastReceiver() {

    override fun register(context: Context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(
            this,
            getIntentFilter()
        )
    }

    override fun unregister(context: Context) {
        try {
            // Any exception is dropped, matching the parent, so unregister can be called whether
            // or not register ran.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
        } catch (_: Exception) {
        }
    }
}
