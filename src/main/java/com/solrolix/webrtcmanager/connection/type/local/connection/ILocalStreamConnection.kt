/*
 * Combines the shared stream-connection contract, typed to the local listener, with the offer
 * role, and adds a way to attach the outgoing media stream.
 */
package com.solrolix.webrtcmanager.connection.type.local.connection

import com.solrolix.webrtcmanager.connection.base.connection.IBaseStreamConnection
import com.solrolix.webrtcmanager.connection.signaling.impl.connection.ICreateOffer

import org.webrtc.MediaStream

interface ILocalStreamConnection : IBaseStreamConnection<ILocalStreamConnectionListener>, ICreateOffer {

    fun addLocalStream(localStream: MediaStream)
}
