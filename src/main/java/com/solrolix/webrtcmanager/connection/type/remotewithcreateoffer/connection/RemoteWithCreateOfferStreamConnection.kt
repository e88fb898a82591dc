/*
 * Runs the caller side of a two-party WebRTC call. It creates an SDP offer, applies it as the
 * local description, reports it through onOfferCreated, and then applies the returned answer as
 * the remote description. init installs a peer connection observer that forwards streams added by
 * the remote peer to onRemoteStream, and only then calls the base init. Incoming ICE candidates go
 * straight to the underlying connection and are ignored while that connection is null.
 */
package com.solrolix.webrtcmanager.connection.type.remotewithcreateoffer.connection

import com.solrolix.webrtcmanager.connection.base.connection.BaseStreamConnection
import com.solrolix.webrtcmanager.connection.base.observer.CustomPeerConnectionObserver
import com.solrolix.webrtcmanager.connection.base.observer.CustomSdpObserver
import com.solrolix.webrtcmanager.connection.base.setting.mediaconstraints.MediaConstraintsSetting
import com.solrolix.webrtcmanager.connection.signaling.Description
import com.solrolix.webrtcmanager.connection.signaling.IceServer
import com.solrolix.webrtcmanager.connection.signaling.toDescription
import com.solrolix.webrtcmanager.connection.signaling.toSessionDescription
import com.solrolix.webrtcmanager.connection.signaling.IceCandidateData
import com.solrolix.webrtcmanager.connection.signaling.toIceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription
import timber.log.Timber

/**
 * A custom class from [IRemoteWithCreateOfferStreamConnection] that handles the peer connection
 * in a voice/video call between two participants, in which you are the caller, as you
 * will create the offer [Description.Offer] for your remote participant and send it to him
 * via another channel. The stream of the remote participant is received here.
 *
 *
 * Buffer (ANSWER)
 *  |
 *  connection --> 1. createPeerConnection
 *            --> 2. createPeerConnectionObserver
 *            --> 3. setLocalDescription
 *            --> 4. setRemoteDescription
 *
 */
class RemoteWithCreateOfferStreamConnection(
    factory: PeerConnectionFactory,
    iceServerList: List<IceServer>,
    setting: MediaConstraintsSetting
) : BaseStreamConnection<IRemoteWithCreateOfferStreamConnectionListener, CustomPeerConnectionObserver>(
    factory,
    iceServerList,
    setting
), IRemoteWithCreateOfferStreamConnection {

    override fun init() {
        // This is assigned ahead of super.init(), so the observer is already in place when the
        // base initialisation runs.
        peerConnectionListener = object : CustomPeerConnectionObserver {
            override fun onAddStream(mediaStream: MediaStream) {
                super.onAddStream(mediaStream)
                Timber.i("onAddStream mediaStream: $mediaStream")
                // The stream goes to the listener only if one is set; otherwise it is only logged.
                listener?.onRemoteStream(mediaStream)
            }
        }

        super.init()
    }

    /**
     * The offer is reported only after setLocalDescription succeeds, so listeners never receive an
     * offer that the connection has not applied.
     */
    override fun createOffer() {
        createOffer(object : CustomSdpObserver {
            override fun onCreateSuccess(sdp: SessionDescription) {
                super.onCreateSuccess(sdp)

                val observer = object : CustomSdpObserver {
                    override fun onSetSuccess() {
                        super.onSetSuccess()
                        // A null result from toDescription skips the callback, while a description
                        // of another type would make this cast throw.
                        val offer = sdp.toDescription() as Description.Offer?
                        offer?.let { listener?.onOfferCreated(it) }
                    }
                }
                // The inner observer captures sdp, which lets it rebuild the offer from it once
                // the set succeeds.
                setLocalDescription(sdp, observer)
            }
        })
    }

    /**
     * This applies the callee's answer as the remote description; success is only logged and
     * nothing is reported to listeners.
     */
    override fun onReceiveAnswer(answer: Description.Answer) {
        val observer = object : CustomSdpObserver {
            override fun onSetSuccess() {
                super.onSetSuccess()
                Timber.i("11111111111111111111 answer onSetSuccess()")
            }
        }
        setRemoteDescription(answer.toSessionDescription(), observer)
    }

    override fun onReceiveIceCandidate(iceCandidateData: IceCandidateData) {
        // The safe call drops candidates that arrive before the peer connection exists instead of
        // queuing them.
        connection?.addIceCandidate(iceCandidateData.toIceCandidate())
    }
}
