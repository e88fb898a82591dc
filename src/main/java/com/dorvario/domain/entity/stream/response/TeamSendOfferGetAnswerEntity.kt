/*
 * Pairs a required user id with an answer string; neither may be null.
 */
package com.dorvario.domain.entity.stream.response

data class TeamSendOfferGetAnswerEntity(
    val userId: Int,
    val answer: String
)
