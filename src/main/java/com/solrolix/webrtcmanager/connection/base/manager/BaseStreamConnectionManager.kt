/*
 * Holds the shared state of one stream connection: an id, the WebRTC factory, ICE servers, a
 * setting, and the connection and stream handler that subclasses create. Most control calls
 * (video, audio, camera, surfaces, stats) go to the stream handler when one exists and do nothing
 * otherwise. The EGL context must be assigned to _eglBase before eglBase is first read, because
 * that first read fixes the value handed to every later stream handler. Disposal releases the
 * handler before disposing the connection.
 */
package com.solrolix.webrtcmanager.connection.base.manager

import com.solrolix.webrtcmanager.connection.base.connection.IBaseStreamConnection
import com.solrolix.webrtcmanager.connection.base.connection.IBaseStreamConnectionListener
import com.solrolix.webrtcmanager.connection.base.setting.ConnectionSetting
import com.solrolix.webrtcmanager.connection.base.stream.BaseStreamHandler
import com.solrolix.webrtcmanager.connection.base.stream.IBaseStreamHandler
import com.solrolix.webrtcmanager.connection.base.stream.IBaseStreamHandlerListener
import com.solrolix.webrtcmanager.connection.signaling.IceServer
import com.solrolix.webrtcmanager.connection.type.local.stream.capturer.StreamSwitchCameraControl
import com.solrolix.webrtcmanager.manager.helper.stream.handler.signaling.IStreamSignalingListener
import com.solrolix.webrtcmanager.manager.helper.stream.stats.impl.StatsType
import com.solrolix.webrtcmanager.manager.logcat.LogcatListener
import org.webrtc.EglBase
import org.webrtc.PeerConnectionFactory
import org.webrtc.StatsReport
import org.webrtc.SurfaceViewRenderer

abstract class BaseStreamConnectionManager<L : IBaseStreamConnectionManagerListener, SCL : IBaseStreamConnectionListener, SC : IBaseStreamConnection<SCL>, SHL : IBaseStreamHandlerListener, SH : IBaseStreamHandler<SHL>, CS : ConnectionSetting>(
    protected val id: String,
    protected val factory: PeerConnectionFactory,
    protected val iceServerList: List<IceServer>,
    protected val setting: CS,
) : IBaseStreamConnectionManager<L> {

    internal var _eglBase: EglBase? = null
        get() {
            if (field == null) {
                LogcatListener.e(
                    IllegalArgumentException("eglBase was not set. Use createStream from WebRrtManager for create stream connection")
                )
            }
            return field
        }

    /**
     * Reads _eglBase once, on first access, and keeps that value; assigning _eglBase afterwards
     * does not change it.
     */
    val eglBase: EglBase? by lazy { _eglBase }

    protected var connection: SC? = null

    protected var listener: L? = null

    protected var mediaStreamHandler: SH? = null
        set(value) {
            field = value
            if (value is BaseStreamHandler<*>) {
                value._eglBase = eglBase
            }
        }

    internal var signalingListener: IStreamSignalingListener? = null

    /**
     * Keeps a single listener; a second call replaces the first.
     */
    override fun addListener(listener: L) {
        this.listener = listener
    }

    protected fun onStreamReady() {
        listener?.onStreamReady()
    }

    override fun getStatsConnection(type: StatsType, callback: (String, Array<StatsReport>) -> Unit) {
        // The callback runs only when both a connection and a media stream exist, and the reports
        // are tagged with this manager's id.
        connection?.let { connection ->
            mediaStreamHandler?.mediaStream?.let { stream ->
                connection.getStats(type, stream) {
                    callback(
                        id,
                        it
                    )
                }
            }
        }
    }

    override fun enableVideo(isEnable: Boolean) {
        mediaStreamHandler?.enableVideo(isEnable)
    }

    override fun enableAudio(isEnable: Boolean) {
        mediaStreamHandler?.enableAudio(isEnable)
    }

    override fun switchCamera(cameraId: String?, onSwitchCamera: (Boolean) -> Unit) {
        (mediaStreamHandler as StreamSwitchCameraControl?)?.switchCamera(cameraId) {
            onSwitchCamera(
                it
            )
        }
    }

    override fun addSurface(surface: SurfaceViewRenderer) {
        mediaStreamHandler?.addSurface(surface)
    }

    override fun getAddingInfo(): Any? = setting.addingInfo

    override fun releaseSurface() {
        mediaStreamHandler?.releaseSurface()
    }

    override fun dispose() {
        mediaStreamHandler?.release()
        connection?.dispose()
    }
}
