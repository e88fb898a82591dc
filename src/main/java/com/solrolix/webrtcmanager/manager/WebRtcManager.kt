/*
 * Builds the library's entry point, reached only through init because the constructor is private;
 * each call creates a new instance. Every helper handler shares the single storage handler created
 * here. Kotlin runs property initializers top to bottom, so enumeratorHandler,
 * streamStorageHandler and streamSignalingHandler must stay declared above streamHandler, which
 * takes all three.
 */
package com.solrolix.webrtcmanager.manager

import android.content.Context
import com.solrolix.webrtcmanager.manager.helper.enumerator.EnumeratorHandler
import com.solrolix.webrtcmanager.manager.helper.enumerator.ICameraEnumeratorHandler
import com.solrolix.webrtcmanager.manager.helper.enumerator.IEnumeratorHandler
import com.solrolix.webrtcmanager.manager.helper.stream.handler.signaling.IStreamSignalingHandler
import com.solrolix.webrtcmanager.manager.helper.stream.handler.signaling.StreamSignalingHandler
import com.solrolix.webrtcmanager.manager.helper.stream.handler.stream.IStreamHandler
import com.solrolix.webrtcmanager.manager.helper.stream.handler.stream.StreamHandler
import com.solrolix.webrtcmanager.manager.helper.stream.statecontrol.IStreamControlHandler
import com.solrolix.webrtcmanager.manager.helper.stream.statecontrol.StreamControlHandler
import com.solrolix.webrtcmanager.manager.helper.stream.stats.IStreamStatsConnectionHandler
import com.solrolix.webrtcmanager.manager.helper.stream.stats.StreamStatsConnectionHandler
import com.solrolix.webrtcmanager.manager.helper.stream.storage.IStreamStorageHandler
import com.solrolix.webrtcmanager.manager.helper.stream.storage.StreamStorageHandler
import com.solrolix.webrtcmanager.manager.logcat.LogcatListener

class WebRtcManager private constructor(private val context: Context) : IWebRtcManager {
    companion object {
        /**
         * Initialize the webRtcManager
         */
        fun init(context: Context): IWebRtcManager = WebRtcManager(context)
    }

    /**
     * Holds one listener only; a second addListener call replaces the first.
     */
    private var listener: IWebRtcManagerListener? = null

    private val enumeratorHandler: IEnumeratorHandler = EnumeratorHandler(context)

    /**
     * The same enumerator object is exposed under the narrower camera interface, so callers and
     * streamHandler share its state.
     */
    override val cameraEnumeratorHandler: ICameraEnumeratorHandler = enumeratorHandler

    /**
     * The one shared storage handler that the signaling, stream, control and stats handlers all
     * receive.
     */
    private val streamStorageHandler: IStreamStorageHandler = StreamStorageHandler()

    override val streamSignalingHandler: IStreamSignalingHandler =
        StreamSignalingHandler(
            streamStorageHandler = streamStorageHandler
        )

    /**
     * Creates streams using the context, the shared storage, signaling for offer and candidate
     * exchange, and the enumerator for cameras.
     */
    override val streamHandler: IStreamHandler = StreamHandler(
        context = context,
        streamStorageHandler = streamStorageHandler,
        streamSignalingHandler = streamSignalingHandler,
        enumeratorHandler = enumeratorHandler
    )

    override val streamControlHandler: IStreamControlHandler = StreamControlHandler(
        streamStorageHandler = streamStorageHandler
    )

    override val streamStatsConnectionHandler: IStreamStatsConnectionHandler = StreamStatsConnectionHandler(
        streamStorageHandler = streamStorageHandler
    )

    /**
     * Set the listener for the instance.
     *
     * @param listener The listener you want to set
     */
    override fun addListener(listener: IWebRtcManagerListener) {
        this.listener = listener
        // LogcatListener is accessed statically, so this replaces any listener set there by
        // another WebRtcManager instance.
        LogcatListener.listener = listener
    }

    /**
     * Release resources used on WebRTC.
     */
    override fun dispose() {
        // Streams are released first, then the logging listener.
        streamHandler.dispose()
        LogcatListener.dispose()
    }
}
