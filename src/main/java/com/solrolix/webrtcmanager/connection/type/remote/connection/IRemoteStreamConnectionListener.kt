/*
 * Callbacks for the receiving side: the answer once it has been set locally, and each media stream
 * added by the remote peer.
 */
package com.solrolix.webrtcmanager.connection.type.remote.connection

import com.solrolix.webrtcmanager.connection.base.connection.IBaseStreamConnectionListener
import com.solrolix.webrtcmanager.connection.signaling.Description

import org.webrtc.MediaStream

interface IRemoteStreamConnectionListener : IBaseStreamConnectionListener {
    fun onAnswerCreated(answer: Description.Answer)
    fun onRemoteStream(remoteStream: MediaStream)
}
