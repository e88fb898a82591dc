/*
 * Builds WebRTC stream connection managers and registers them in shared stream storage, delegating
 * surface handling and lookups to that storage. One EGL context and one peer connection factory
 * are created with the handler and shared by every stream it makes. createStream picks a manager
 * type from the ConnectionType, wires in the EGL context and the signaling handler's current
 * listener, initializes the manager, then stores it under the stream id. The ICE server list and
 * signaling listener should therefore be set before streams are created.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.handler.stream

import android.content.Context

import com.solrolix.webrtcmanager.connection.base.connection.IBaseStreamConnection
import com.solrolix.webrtcmanager.connection.base.connection.IBaseStreamConnectionListener
import com.solrolix.webrtcmanager.connection.base.manager.BaseStreamConnectionManager
import com.solrolix.webrtcmanager.connection.base.manager.IBaseStreamConnectionManagerListener
import com.solrolix.webrtcmanager.connection.base.setting.ConnectionSetting
import com.solrolix.webrtcmanager.connection.base.stream.IBaseStreamHandler
import com.solrolix.webrtcmanager.connection.base.stream.IBaseStreamHandlerListener
import com.solrolix.webrtcmanager.connection.signaling.IceServer
import com.solrolix.webrtcmanager.connection.type.ConnectionType
import com.solrolix.webrtcmanager.connection.type.local.manager.LocalStreamConnectionManager
import com.solrolix.webrtcmanager.connection.type.remote.manager.RemoteStreamConnectionManager
import com.solrolix.webrtcmanager.connection.type.remotewithcreateoffer.manager.RemoteWithCreateOfferStreamConnectionManager
import com.solrolix.webrtcmanager.manager.helper.enumerator.IEnumeratorHandler
import com.solrolix.webrtcmanager.manager.helper.stream.entity.StreamEntity
import com.solrolix.webrtcmanager.manager.helper.stream.entity.SurfaceEntity
import com.solrolix.webrtcmanager.manager.helper.stream.handler.signaling.IStreamSignalingHandler
import com.solrolix.webrtcmanager.manager.helper.stream.storage.IStreamStorageHandler
import com.solrolix.webrtcmanager.manager.helper.stream.storage.restructuring.IRestructuringStreamSurfaceListener
import com.solrolix.webrtcmanager.manager.logcat.LogcatListener
import com.solrolix.webrtcmanager.manager.peerfactory.StreamPeerConnectionFactory

import timber.log.Timber

import org.webrtc.EglBase
import org.webrtc.PeerConnectionFactory

internal class StreamHandler(
    private val context: Context,
    private val streamStorageHandler: IStreamStorageHandler,
    private val streamSignalingHandler: IStreamSignalingHandler,
    private val enumeratorHandler: IEnumeratorHandler
) : IStreamHandler {

    private val eglBase = EglBase.create()

    /**
     * Shared by all streams; when it is null, createStream returns early, so no stream can be
     * made. Errors given to the callback go to both LogcatListener and Timber.
     */
    private val peerConnectionFactory: PeerConnectionFactory? = StreamPeerConnectionFactory.init(context, eglBase) {
        LogcatListener.e(it)
        Timber.e(it)
    }

    /**
     * The getter only warns on an empty list and still returns it; each createStream reads it once
     * and passes it to the new manager.
     */
    override var iceServerList = emptyList<IceServer>()
        get() {
            if (field.isEmpty()) {
                LogcatListener.w(IllegalArgumentException("iceServerList must not be empty"))
            }
            return field
        }

    override fun createStream(connectionType: ConnectionType) {
        if (peerConnectionFactory == null) return

        // With no else branch this when must be exhaustive, so a new ConnectionType subtype fails
        // to compile until it gets a branch here.
        val stream = when (connectionType) {
            is ConnectionType.Local -> {
                // Only local streams receive the Android context and the enumerator handler.
                LocalStreamConnectionManager(
                    context = context,
                    enumeratorHandler = enumeratorHandler,
                    id = connectionType.streamId,
                    factory = peerConnectionFactory,
                    iceServerList = iceServerList,
                    // the record permission source of the connection type overrides the one in its setting
                    setting = connectionType.setting.copy(permissionRecordSource = connectionType.permissionRecordSource)
                )
            }
            is ConnectionType.Remote -> {
                RemoteStreamConnectionManager(
                    id = connectionType.streamId,
                    factory = peerConnectionFactory,
                    iceServerList = iceServerList,
                    setting = connectionType.setting
                )
            }
            is ConnectionType.RemoteWithCreateOffer -> {
                RemoteWithCreateOfferStreamConnectionManager(
                    id = connectionType.streamId,
                    factory = peerConnectionFactory,
                    iceServerList = iceServerList,
                    setting = connectionType.setting
                )
            }
        }
        stream.createStream(connectionType.streamId)
    }

    /**
     * Extension on the common manager base type, so every branch result above can be finished the
     * same way; id is the key the stream is stored under.
     */
    private fun <CS : ConnectionSetting, LS : IBaseStreamConnectionManagerListener>
            BaseStreamConnectionManager<LS, out IBaseStreamConnectionListener,
            out IBaseStreamConnection<out IBaseStreamConnectionListener>,
            out IBaseStreamHandlerListener,
            out IBaseStreamHandler<out IBaseStreamHandlerListener>, CS>.createStream(id: String) {
        this._eglBase = this@StreamHandler.eglBase
        // The listener is read once here; setting it on the signaling handler later does not reach
        // this manager.
        this.signalingListener = streamSignalingHandler.listener
        // Init runs after the EGL context and listener are assigned, and the stream is stored only
        // after init returns.
        this.init()

        streamStorageHandler.addStream(
            StreamEntity(
                id = id,
                stream = this
            )
        )
    }

    override fun setSurfaceList(surfaceEntityList: List<SurfaceEntity>) {
        streamStorageHandler.setSurfaceList(surfaceEntityList)
    }

    /**
     * Returns null when no stream is stored under streamId.
     */
    override fun getAddingInfo(streamId: String) = streamStorageHandler.findStream(streamId)?.stream?.getAddingInfo()

    override fun setRestructuringSurfaceListener(listener: IRestructuringStreamSurfaceListener) {
        streamStorageHandler.setRestructuringSurfaceListener(listener)
    }

    override fun disposeStream(id: String) {
        streamStorageHandler.removeStream(id)
    }

    override fun dispose() {
        // Storage goes first, before the factory and EGL context its streams were built with are
        // released.
        streamStorageHandler.dispose()
        peerConnectionFactory?.dispose()
        eglBase.release()
    }
}
