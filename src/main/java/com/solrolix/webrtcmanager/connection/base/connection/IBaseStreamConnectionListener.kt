/*
 * Callback through which a stream connection hands each locally gathered ICE candidate to its
 * owner for signaling.
 */
package com.solrolix.webrtcmanager.connection.base.connection

import com.solrolix.webrtcmanager.connection.signaling.IceCandidateData
import com.solrolix.webrtcmanager.impl.Listener

interface IBaseStreamConnectionListener : Listener {
    fun onLocalIceCandidate(iceCandidate: IceCandidateData)
}
