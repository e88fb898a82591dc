/*
 * Models the JSON reply to a team stream connection request: a list of WebRTC server settings and
 * a pending flag.
 */
package com.dorvario.data.network.rest.entity.response.stream

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to an empty configuration list and pending false.
 */
@Serializable
data class TeamConnectToStreamResponse(
    @SerialName("webrtcConfiguration")
    val webrtcConfiguration: List<Configuration> = emptyList(),

    @SerialName("pending")
    val pending: Boolean = false,
) {
    /**
     * Entries without keys get empty urls and null credentials.
     */
    @Serializable
    data class Configuration(
        @SerialName("urls")
        val urls: String = "",

        @SerialName("username")
        val username: String? = null,

        @SerialName("credential")
        val credential: String? = null,
    )
}
