/*
 * Callbacks from the offer-creating connection: the remote peer's media stream, and the local
 * offer once it has been applied as the local description.
 */
package com.solrolix.webrtcmanager.connection.type.remotewithcreateoffer.connection

import com.solrolix.webrtcmanager.connection.base.connection.IBaseStreamConnectionListener
import com.solrolix.webrtcmanager.connection.signaling.Description
import org.webrtc.MediaStream

interface IRemoteWithCreateOfferStreamConnectionListener : IBaseStreamConnectionListener {
    fun onRemoteStream(remoteStream: MediaStream)
    fun onOfferCreated(offer: Description.Offer)
}
