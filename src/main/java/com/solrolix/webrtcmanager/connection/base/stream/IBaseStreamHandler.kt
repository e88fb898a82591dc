/*
 * Contract for stream handlers: a settable stream, a listener, one render surface, track toggling,
 * and release and dispose steps.
 */
package com.solrolix.webrtcmanager.connection.base.stream

import com.solrolix.webrtcmanager.impl.AddListener
import com.solrolix.webrtcmanager.impl.Disposable

import org.webrtc.MediaStream
import org.webrtc.SurfaceViewRenderer

interface IBaseStreamHandler<L : IBaseStreamHandlerListener> : AddListener<L>, StreamMediaControl, Disposable {
    var mediaStream: MediaStream?

    fun addSurface(surface: SurfaceViewRenderer)

    fun release()

    fun releaseSurface()
}
