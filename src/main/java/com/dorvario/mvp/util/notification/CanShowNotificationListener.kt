/*
 * Lets a component veto showing a push notification by returning false.
 */
package com.dorvario.mvp.util.notification

import com.onesignal.OSNotification

interface CanShowNotificationListener {
    fun canShowNotification(notification: OSNotification): Boolean
}
