/*
 * Gives stream sockets two protected helpers that prefix every key with "webrtc:" before handing
 * it to onSocket or onSocketReturnList.
 */
package com.dorvario.data.network.socket.socket.stream

import com.dorvario.data.network.socket.socket.BaseSocket
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

open class TeamStreamBaseSocket @Inject constructor() : BaseSocket() {

    /**
     * The prefix is prepended as-is, so "recorder:connect" becomes "webrtc:recorder:connect", and
     * a suffix already starting with it would end up doubled.
     */
    private val PATH = "webrtc:"

    protected suspend fun <T : Any> baseStreamSubscribe(event: String, parsingFromJsonClass: Class<T>): Flow<T>  = onSocket(PATH + event, parsingFromJsonClass)

    protected suspend fun <T : Any> baseStreamArraySubscribe(event: String, parsingFromJsonClass: Class<T>): Flow<List<T>>  = onSocketReturnList(PATH + event, parsingFromJsonClass)
}
