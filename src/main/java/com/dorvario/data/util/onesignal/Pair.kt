package com.dorvario.data.util.onesignal

/**
 * OneSignal user id together with the push notification token of this device.
 */
data class Pair(
	val userId: String,
	val pushToken: String
)
