/*
 * Turns Socket.IO events into coroutine Flows of Moshi-parsed objects, and turns outgoing objects
 * into org.json payloads for subclasses to send. onSocket and onSocketReturnList get the socket
 * from the injected socketIO, listen through onFlow, and parse each raw string with
 * parsingFromJson or parsingFromJsonArray. Both injected fields must be set before any of these
 * methods run. Parse failures are logged and become null or an empty list instead of being thrown,
 * so a malformed event does not end the stream.
 */
package com.dorvario.data.network.socket.socket

import com.dorvario.data.di.provider.SocketIO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.socket.emitter.Emitter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

abstract class BaseSocket {
    @Inject protected lateinit var moshi: Moshi
    @Inject protected lateinit var socketIO: SocketIO
    /**
     * Uses the runtime subclass's simple name, so each subclass logs under its own tag.
     */
    val TAG = this::class.java.simpleName
    private val isShowLog = true

    private fun showLog(error: Throwable? = null, result: String? = null) {
        if(isShowLog) {
            // With an error, logs at error level with result as the message; otherwise logs result
            // at info level.
            error?.let { Timber.tag(TAG).e(error, result) } ?: Timber.tag(TAG).i(result)
        }
    }

    protected suspend fun <FROM : Any> onSocket(event: String, parsingFromJsonClass: Class<FROM>): Flow<FROM> {
        showLog(result = "ON SOCKET ======> $event")
        return socketIO.getSocket().onFlow(event).map {
            showLog(result = "ON SOCKET <====== $event: $it")
            // Payloads that parse to null, including empty strings, are dropped by the
            // filterNotNull below.
            parsingFromJson(event, it, parsingFromJsonClass)
        }.filterNotNull()
    }

    protected suspend fun <FROM : Any> onSocketReturnList(event: String, parsingFromJsonClass: Class<FROM>): Flow<List<FROM>> {
        showLog(result = "ON SOCKET LIST ======> $event")
        return socketIO.getSocket().onFlow(event).map {
            showLog(result = "ON SOCKET LIST <====== $event: $it")
            // An empty or unparseable payload becomes an empty list, and that empty list is still
            // emitted.
            parsingFromJsonArray(event, it, parsingFromJsonClass)
        }.filterNotNull()
    }

    // Emits each event's arguments joined into one string; the listener is removed when the flow closes.
    // The listener is registered in place as collection starts (unconfined), not later on a dispatcher.
    private fun Emitter.onFlow(event: String): Flow<String> = callbackFlow {
        val listener = object : Emitter.Listener {
            override fun call(vararg args: Any?) {
                // Joins the arguments with ", ", so a single argument passes through as its string
                // form. trySendBlocking blocks the socket's calling thread while the buffer is
                // full. If sending fails, for example on a closed channel, the listener detaches
                // itself.
                trySendBlocking(args.joinToString()).onFailure { exception ->
                    Timber.e(TAG, exception)
                    // Here this is the listener object, so only this listener is removed.
                    off(event, this)
                    showLog(result = "OFF SOCKET <===X===> $event")
                }
            }
        }
        on(event, listener)
        // Suspends until the collector cancels or the channel closes, then unregisters the
        // listener.
        awaitClose {
            off(event, listener)
            showLog(result = "OFF SOCKET <===X===> $event")
        }
    }.flowOn(Dispatchers.Unconfined)

    // set event name & need to send object
    protected fun <T : Any> parsingToJson(event: String, params: T): Flow<Array<JSONObject>> {
        // The adapter comes from the runtime class, so a subclass instance is serialized by its
        // own type.
        val paramsAdapter = moshi.adapter(params.javaClass)
        showLog(result = "PARSING_TO_JSON +++++++> $event: ${params}")
        try {
            // JSONObject throws if Moshi's output is not a JSON object, and that exception reaches
            // the caller.
            return flowOf(arrayOf(JSONObject(paramsAdapter.toJson(params))))
        } catch (e: Exception) {
            throw e
        }
    }

    protected fun <T : Any> parsingToJSONArray(event: String, params: T, handler: (Array<JSONArray>) -> Unit) {
        val paramsAdapter = moshi.adapter(params.javaClass)
        try {
            showLog(result = "PARSING_TO_JSON +++++++> $event: ${params}")
            // The handler runs only if the value serializes to a JSON array; any failure is only
            // logged.
            handler(arrayOf(JSONArray(paramsAdapter.toJson(params))))
        } catch (e: Exception) {
            showLog(error = e)
        }
    }

    protected fun <T : Any> parsingFromJson(event: String, jsonString: String, parsingClass: Class<T>): T? {
        if (jsonString.isEmpty()) {
            showLog(result = "PARSING_FROM_JSON <+++++++ $event: *** --- RESULT IS EMPTY --- ***")
            return null
        }
        val adapter = moshi.adapter(parsingClass)
        return try {
            // fromJson returns null for a JSON null literal, and that null is passed on.
            adapter.fromJson(jsonString).apply {
                showLog(result = "PARSING_FROM_JSON <+++++++ $event: $this")
            }
        } catch (e: Exception) {
            showLog(error = e)
            null
        }
    }

    protected fun <T : Any> parsingFromJsonArray(event: String, jsonString: String, parsingClass: Class<T>): List<T> {
        if (jsonString.isEmpty()) {
            showLog(result = "PARSING_FROM_JSON <+++++++ $event: *** --- RESULT IS EMPTY --- ***")
            return listOf()
        }
        // Describes List<parsingClass> so Moshi decodes a JSON array, e.g. [{...},{...}] into two
        // elements.
        val type = Types.newParameterizedType(List::class.java, parsingClass)
        val adapter: JsonAdapter<List<T>> = moshi.adapter(type)
        return try {
            adapter.fromJson(jsonString).apply {
                showLog(result = "PARSING_FROM_JSON <+++++++ $event: $this")
            }!!
        } catch (e: Exception) {
            showLog(error = e)
            listOf()
        }
    }
}
