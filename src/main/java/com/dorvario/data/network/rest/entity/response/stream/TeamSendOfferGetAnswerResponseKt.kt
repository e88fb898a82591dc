/*
 * Maps the network answer response into the domain entity, copying both fields one to one.
 */
@file:JvmName("TeamSendOfferGetAnswerResponseKt")

package com.dorvario.data.network.rest.entity.response.stream

import com.dorvario.domain.entity.stream.response.TeamSendOfferGetAnswerEntity

/**
 * Defaults such as userId -1 carry into the entity unchanged, so callers must treat -1 as absent.
 */
fun TeamSendOfferGetAnswerResponse.toEntity(): TeamSendOfferGetAnswerEntity {
    return TeamSendOfferGetAnswerEntity(
        userId = userId,
        answer = answer,
    )
}
