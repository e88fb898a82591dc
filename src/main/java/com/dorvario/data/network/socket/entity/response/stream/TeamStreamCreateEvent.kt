/*
 * Moshi-decoded socket event: an integer chat id defaulting to -1, and a wrapper around a list of
 * server entries with urls and optional username and credential.
 */
package com.dorvario.data.network.socket.entity.response.stream

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamStreamCreateEvent(
    val chatId: Int = -1,
    val webrtcConfiguration: WebrtcConfiguration
) {
    @JsonClass(generateAdapter = true)
    data class WebrtcConfiguration(
        val webrtcConfiguration: List<Configuration>
    )

    @JsonClass(generateAdapter = true)
    data class Configuration(
        val urls: String,
        val username: String? = null,
        val credential: String? = null
    )
}
