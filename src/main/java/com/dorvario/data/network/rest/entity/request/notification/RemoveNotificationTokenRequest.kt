/*
 * Serializable body pairing a notification token with an onesignalId for removal.
 */
package com.dorvario.data.network.rest.entity.request.notification

import kotlinx.serialization.Serializable

@Serializable
data class RemoveNotificationTokenRequest(
    val token: String,
    val onesignalId: String
)
