/*
 * Sets out a stream connection: a typed listener from AddListener, disposal from Disposable, a
 * setup hook, stats lookup by media kind and delivery of remote ICE candidates from signaling,
 * plus closing the connection.
 */
package com.solrolix.webrtcmanager.connection.base.connection

import com.solrolix.webrtcmanager.connection.signaling.IceCandidateData
import com.solrolix.webrtcmanager.impl.AddListener
import com.solrolix.webrtcmanager.impl.Disposable
import com.solrolix.webrtcmanager.manager.helper.stream.stats.impl.StatsType
import org.webrtc.MediaStream
import org.webrtc.StatsReport

interface IBaseStreamConnection<T : IBaseStreamConnectionListener> : AddListener<T>,
    Disposable {

    fun init()

    fun getStats(
        type: StatsType,
        mediaStream: MediaStream,
        callback: (Array<StatsReport>) -> Unit
    )

    /**
     * Called for each candidate that signaling receives. Implementations may hold it until the
     * remote description is set.
     */
    fun onReceiveIceCandidate(iceCandidateData: IceCandidateData)

    fun close()
}
