/*
 * Declares what every stream connection manager offers: listener registration, stream control,
 * stats, disposal and the setting's extra info, plus the init and ICE candidate hooks that
 * BaseStreamConnectionManager leaves to subclasses and the surface calls it passes to its handler.
 */
package com.solrolix.webrtcmanager.connection.base.manager

import com.solrolix.webrtcmanager.connection.signaling.IceCandidateData
import com.solrolix.webrtcmanager.impl.AddListener
import com.solrolix.webrtcmanager.impl.Disposable
import com.solrolix.webrtcmanager.impl.StreamControl
import com.solrolix.webrtcmanager.manager.helper.stream.stats.impl.IGetStatsConnectionListener
import org.webrtc.SurfaceViewRenderer

interface IBaseStreamConnectionManager<L : IBaseStreamConnectionManagerListener> : AddListener<L>, StreamControl,
    IGetStatsConnectionListener, Disposable {
    fun getAddingInfo(): Any?

    fun init()

    fun onReceiveIceCandidate(iceCandidateData: IceCandidateData)

    fun addSurface(surface: SurfaceViewRenderer)

    fun releaseSurface()
}
