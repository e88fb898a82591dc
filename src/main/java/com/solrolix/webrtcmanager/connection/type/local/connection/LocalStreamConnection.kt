/*
 * Implements the sending side of a WebRTC session on top of BaseStreamConnection, which supplies
 * connection, listener and the SDP helpers used here. A caller attaches its media stream, then
 * calls createOffer; the offer is created, set as the local description, and only then passed to
 * the listener. The peer's answer becomes the remote description, and incoming ICE candidates go
 * to the same connection.
 */
package com.solrolix.webrtcmanager.connection.type.local.connection

import com.solrolix.webrtcmanager.connection.base.connection.BaseStreamConnection
import com.solrolix.webrtcmanager.connection.base.observer.CustomPeerConnectionObserver
import com.solrolix.webrtcmanager.connection.base.observer.CustomSdpObserver
import com.solrolix.webrtcmanager.connection.base.setting.mediaconstraints.MediaConstraintsSetting
import com.solrolix.webrtcmanager.connection.signaling.Description
import com.solrolix.webrtcmanager.connection.signaling.IceCandidateData
import com.solrolix.webrtcmanager.connection.signaling.IceServer
import com.solrolix.webrtcmanager.connection.signaling.toDescription
import com.solrolix.webrtcmanager.connection.signaling.toSessionDescription
import com.solrolix.webrtcmanager.connection.signaling.toIceCandidate

import org.webrtc.MediaStream
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription

import timber.log.Timber

class LocalStreamConnection(
    factory: PeerConnectionFactory,
    iceServerList: List<IceServer>,
    setting: MediaConstraintsSetting
) :
    BaseStreamConnection<ILocalStreamConnectionListener, CustomPeerConnectionObserver>(
        factory = factory,
        iceServerList = iceServerList,
        setting = setting
    ),
    ILocalStreamConnection {
    override fun addLocalStream(localStream: MediaStream) {
        // Attach the stream before createOffer so the offer describes its tracks; while connection
        // is null the safe call skips it.
        connection?.addStream(localStream)
    }

    override fun createOffer() {
        createOffer(object : CustomSdpObserver {
            override fun onCreateSuccess(sdp: SessionDescription) {
                super.onCreateSuccess(sdp)

                // The listener hears of the offer only after setLocalDescription succeeds, so the
                // offer sent out is the one the connection has applied.
                setLocalDescription(sdp, object : CustomSdpObserver {
                    override fun onSetSuccess() {
                        super.onSetSuccess()
                        (sdp.toDescription() as Description.Offer?)?.let {
                            listener?.onOfferCreated(offer = it)
                        }
                    }
                })
            }
        })
    }

    override fun onReceiveAnswer(answer: Description.Answer) {
        // WebRTC accepts an answer only after a local offer is set, so this must follow a
        // completed createOffer.
        setRemoteDescription(answer.toSessionDescription(),
        object:CustomSdpObserver{
            override fun onSetSuccess() {
                super.onSetSuccess()
                Timber.i("answer onSetSuccess()")
            }
        })
    }

    override fun onReceiveIceCandidate(iceCandidateData: IceCandidateData) {
        connection?.addIceCandidate(iceCandidateData.toIceCandidate())
    }
}
