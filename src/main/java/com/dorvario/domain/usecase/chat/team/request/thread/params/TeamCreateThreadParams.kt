/*
 * Holds the message id the repository receives when creating a team thread.
 */
package com.dorvario.domain.usecase.chat.team.request.thread.params

data class TeamCreateThreadParams(
    val messageId: Int
)
