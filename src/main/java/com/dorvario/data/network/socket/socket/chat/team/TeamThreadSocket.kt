/*
 * Exposes the "thread:new" key as a flow of TeamThreadResponse through the inherited onSocket.
 */
package com.dorvario.data.network.socket.socket.chat.team

import com.dorvario.data.common.entity.response.chat.team.thread.TeamThreadResponse
import com.dorvario.data.network.socket.socket.BaseSocket
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class TeamThreadSocket @Inject constructor() : BaseSocket() {

    suspend fun subscribeOnNewThread(): Flow<TeamThreadResponse> = onSocket("thread:new", TeamThreadResponse::class.java)
}
