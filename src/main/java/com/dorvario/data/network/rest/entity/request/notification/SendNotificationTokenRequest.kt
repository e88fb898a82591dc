/*
 * Serializable body pairing a notification token with an onesignalId for sending.
 */
package com.dorvario.data.network.rest.entity.request.notification

import kotlinx.serialization.Serializable

@Serializable
data class SendNotificationTokenRequest(
    val token: String,
    val onesignalId: String
)
