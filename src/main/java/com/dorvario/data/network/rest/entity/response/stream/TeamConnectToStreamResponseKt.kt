/*
 * Converts the stream connection response into the domain entity, mapping each WebRTC
 * configuration to one entity configuration.
 */
package com.dorvario.data.network.rest.entity.response.stream

import com.dorvario.domain.entity.stream.response.TeamConnectToStreamEntity

internal fun TeamConnectToStreamResponse.toEntity(): TeamConnectToStreamEntity {
    // The mapping keeps list order, and an empty configuration list yields an empty entity list.
    return TeamConnectToStreamEntity(
        pending = this.pending,
        configuration = this.webrtcConfiguration.map { config ->
            TeamConnectToStreamEntity.Configuration(
                urls = config.urls,
                username = config.username,
                credential = config.credential,
            )
        },
    )
}
