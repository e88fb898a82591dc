/*
 * Holds one MediaStream and shows its first video track on one SurfaceViewRenderer. Setting the
 * stream notifies the listener and attaches any surface already set. addSurface attaches to any
 * stream already set, so the two can come in either order. _eglBase must be set before eglBase is
 * first read. release detaches and forgets the stream and surface. dispose detaches and disposes
 * the stream.
 */
package com.solrolix.webrtcmanager.connection.base.stream

import com.solrolix.webrtcmanager.manager.logcat.LogcatListener

import org.webrtc.EglBase
import org.webrtc.MediaStream
import org.webrtc.SurfaceViewRenderer

abstract class BaseStreamHandler<L : IBaseStreamHandlerListener>: IBaseStreamHandler<L> {

    protected var listener: L? = null
    protected var surface: SurfaceViewRenderer? = null
    private var isEnableVideo = false
    private var isEnableAudio = false

    override var mediaStream: MediaStream? = null
        set(value) {
            field = value
            // Only the first track of each kind counts; a null stream or no tracks gives false.
            isEnableVideo = value?.videoTracks?.firstOrNull()?.enabled() ?: false
            isEnableAudio = value?.audioTracks?.firstOrNull()?.enabled() ?: false
            value?.let {
                // The listener hears only streams set after addListener; adding a listener later
                // does not replay the current stream.
                listener?.onStreamReady(it)
                surface?.let { surface ->
                    it.videoTracks?.firstOrNull()?.addSink(surface)
                }
            }
        }

    private var isEglBaseChanged = false

    internal var _eglBase: EglBase? = null
        get() {
            if(!isEglBaseChanged)
                // The getter only logs and still returns the field, which may be null.
                LogcatListener.e(
                IllegalArgumentException("eglBase was not set. Use createStream from WebRrtManager for create stream connection")
            )
            return field
        }
        set(value) {
            field = value
            isEglBaseChanged = true
        }

    /**
     * lazy keeps the first value read, so _eglBase must be set before the first addSurface; later
     * assignments are not seen here.
     */
    val eglBase by lazy { _eglBase }

    override fun addListener(listener: L) {
        this.listener = listener
    }

    override fun addSurface(surface: SurfaceViewRenderer) {
        this.surface = surface
        // If eglBase is null, the surface is initialised with a null context.
        surface.init(this.eglBase?.eglBaseContext, null)
        mediaStream?.videoTracks?.firstOrNull()?.addSink(surface)
    }

    override fun enableVideo(isEnable: Boolean) {
        mediaStream?.videoTracks?.firstOrNull()?.let {
            // setEnabled is called only when the state would change.
            if(it.enabled() != isEnable) it.setEnabled(isEnable)
        }
    }

    override fun enableAudio(isEnable: Boolean) {
        mediaStream?.audioTracks?.firstOrNull()?.let {
            if(it.enabled() != isEnable) it.setEnabled(isEnable)
        }
    }

    override fun releaseSurface(){
        // Without a stream there is no sink to remove, so the surface is only released.
        if(mediaStream == null)
            surface?.release()
        else
            mediaStream?.let { mStream ->
                surface?.let { surface ->
                    mStream.videoTracks.firstOrNull()?.removeSink(surface)
                    surface.release()
                }
            }
    }

    override fun release() {
        releaseSurface()
        surface = null
        // This runs the setter with null, so both flags become false and the listener is not
        // called.
        mediaStream = null
    }

    override fun dispose() {
        releaseSurface()
        // The fields are not cleared here, so the handler still references the disposed stream.
        mediaStream?.dispose()
    }
}
