/*
 * Serializable request body whose only field, targetUserId, is sent as an integer user id.
 */
package com.dorvario.data.network.rest.entity.request.stream

import kotlinx.serialization.Serializable

@Serializable
data class TeamDisconnectFromStreamRequest(
    val targetUserId: Int
)
