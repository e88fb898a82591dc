/*
 * Creates and shares one Socket.IO connection that is authenticated with the current access token.
 * setupSocket builds the socket and registers the lifecycle handlers before it publishes the
 * socket through a state flow and connects. getSocket suspends until that happens. The handlers
 * forward connect, connect error, disconnect and reconnect events to each subscribed listener.
 * close drops the socket so that a later setupSocket call builds a new one.
 */
package com.dorvario.data.di.provider

import com.dorvario.data.network.rest.TokenHandler
import com.dorvario.data.util.BuildConfigParams
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import timber.log.Timber

class SocketIO @Inject constructor(
    private val tokenHandler: TokenHandler
) {
    private val url = BuildConfigParams.socketUrl

    private var deferred: Deferred<Socket>? = null
    private var socket: Socket? = null

    /**
     * Holds null until a socket is ready and again after close. getSocket waits on this.
     */
    private val socketFlow = MutableStateFlow<Socket?>(null)
    /**
     * The handlers read this list each time an event fires, so a listener added after setup still
     * gets later events.
     */
    private var socketEventListenerList: MutableList<SocketEventListener> = mutableListOf()

    suspend fun setupSocket() {
        // A call made while a socket exists, or while another call is still building one, returns
        // at once without waiting.
        if (socket != null) return
        if (deferred?.isActive == true) return

        // Runs in a scope made from the caller's context and is awaited right away, so cancelling
        // the caller also cancels the build.
        deferred = CoroutineScope(coroutineContext).async {
            val token = tokenHandler.getAccessToken()
            IO.Options().apply {
                // The access token goes to the server as the jwt query parameter.
                query = "jwt=$token"
            }.let { IO.socket(url, it) }
        }

        socket = deferred?.await()

        // The handlers are registered before connect, so the first connect event reaches the
        // listeners.
        init()

        // Emitting here resumes every getSocket caller that is waiting.
        socketFlow.emit(socket)

        connect()
    }

    fun init() {
        socket?.apply {
            on(Socket.EVENT_CONNECT) {
                Timber.i("--- connect ---")
                for (listener in socketEventListenerList) {
                    listener.eventConnect(it)
                }
            }
            on(Socket.EVENT_CONNECT_ERROR) {
                Timber.i("--- connect_error ---")
                for (listener in socketEventListenerList) {
                    listener.eventConnectError(it)
                }
            }
            on(Socket.EVENT_DISCONNECT) {
                Timber.i("--- disconnect ---")
                for (listener in socketEventListenerList) {
                    listener.eventDisconnect(it)
                }
            }
            on(Manager.EVENT_RECONNECT) {
                Timber.i("--- reconnect ---")
                for (listener in socketEventListenerList) {
                    listener.eventReconnect(it)
                }
            }
        }
    }

    /**
     * Suspends until a socket has been published. After close it waits for the next setupSocket.
     */
    suspend fun getSocket(): Socket {
        return socketFlow.filterNotNull().first()
    }

    private fun connect() {
        socket?.apply {
            connect()
        }
    }

    fun close() {
        socket?.apply {
            close()
            // Clearing both fields lets the null check in setupSocket pass again. The listener
            // list is kept.
            socket = null
            socketFlow.value = null
        }
    }

    fun subscribeOnSocketEvent(listener: SocketEventListener) {
        socketEventListenerList.add(listener)
    }

    fun unsubscribeOnSocketEvent(listener: SocketEventListener) {
        socketEventListenerList.remove(listener)
    }

    interface SocketEventListener {
        fun eventConnect(result: Array<Any?>)
        fun eventConnectError(result: Array<Any?>)
        fun eventDisconnect(result: Array<Any?>)
        fun eventReconnect(result: Array<Any?>)
    }
}
