package com.dorvario.data.util.onesignal

import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges
import com.onesignal.OneSignal
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.json.JSONObject

/**
 * Coroutine extension for use with the [OneSignal] SDK, wrapping its callbacks into suspend functions.
 */
object OneSignalExtensions {

	/** Upper bound in milliseconds for waiting on the OneSignal callbacks */
	private const val TIMEOUT = 15_000L

	/**
	 * Register for push and wait for the callback to get the user id and the push token.
	 *
	 * @return A pair with [OneSignal]'s user id and the push notification token for this device, or null on timeout
	 */
	suspend fun getUserIdAndPushToken(): Pair? {
		// On timeout the inner coroutine is cancelled, which removes the subscription observer,
		// and null is returned instead of throwing.
		return withTimeoutOrNull(TIMEOUT) { getUserIdAndPushTokenImpl() }
	}

	/**
	 * @return true on success
	 */
	suspend fun sendExternalUserId(uuid: String): Boolean {
		// The Impl only ever yields true, so null here means the timeout expired. An SDK failure
		// escapes as its own exception, not this one.
		return withTimeoutOrNull(TIMEOUT) { sendExternalUserIdImpl(uuid) }
			?: throw Exception("Unable to send external user id")
	}

	/**
	 * @return true on success
	 */
	suspend fun removeExternalUserId(): Boolean {
		return withTimeoutOrNull(TIMEOUT) { removeExternalUserIdImpl() }
			?: throw Exception("Unable to remove external user id")
	}

	// Implementations calling OneSignal SDK via callback wrapped into a coroutine:

	private suspend fun getUserIdAndPushTokenImpl(): Pair {
		// If we already have the state, return it immediately
		val deviceState = OneSignal.getDeviceState()
		// A known user id and push token short-circuit, so no observer is registered when the device is already
		// subscribed.
		if (deviceState != null) {
			val deviceStateUserId = deviceState.userId
			val deviceStatePushToken = deviceState.pushToken
			if (deviceStateUserId != null && deviceStatePushToken != null) {
				return Pair(deviceStateUserId, deviceStatePushToken)
			}
		}
		// Otherwise wait for Push permission
		return suspendCancellableCoroutine { continuation ->
			// Then listen to subscription observer values
			val observer = object : OSSubscriptionObserver {
				override fun onOSSubscriptionChanged(data: OSSubscriptionStateChanges) {
					val to = data.to
					// Then check sub state, userId is not null when user allowed push
					if (to.userId != null && to.pushToken != null && continuation.isActive) {
						continuation.resume(Pair(to.userId, to.pushToken))
					}
				}
			}
			OneSignal.addSubscriptionObserver(observer)
			// Unregisters the observer when the wait is cancelled, for example by the timeout.
			continuation.invokeOnCancellation {
				OneSignal.removeSubscriptionObserver(observer)
			}
		}
	}

	private suspend fun sendExternalUserIdImpl(uuid: String): Boolean = suspendCancellableCoroutine { continuation ->
		OneSignal.setExternalUserId(uuid, object : OneSignal.OSExternalUserIdUpdateCompletionHandler {
			override fun onSuccess(results: JSONObject) {
				continuation.resume(true)
			}

			override fun onFailure(error: OneSignal.ExternalIdError) {
				continuation.resumeWithException(Exception("${error.type} ---> ${error.message}"))
			}
		})
	}

	private suspend fun removeExternalUserIdImpl(): Boolean = suspendCancellableCoroutine { continuation ->
		OneSignal.removeExternalUserId(object : OneSignal.OSExternalUserIdUpdateCompletionHandler {
			override fun onSuccess(results: JSONObject) {
				continuation.resume(true)
			}

			override fun onFailure(error: OneSignal.ExternalIdError) {
				continuation.resumeWithException(Exception("${error.type} ---> ${error.message}"))
			}
		})
	}

}
