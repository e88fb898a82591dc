/*
 * Serializable user id and answer payload; absent fields default to -1 and an empty string.
 */
package com.dorvario.data.network.rest.entity.response.stream

import kotlinx.serialization.Serializable

@Serializable
data class TeamSendOfferGetAnswerResponse(
    val userId: Int = -1,
    val answer: String = "",
)
