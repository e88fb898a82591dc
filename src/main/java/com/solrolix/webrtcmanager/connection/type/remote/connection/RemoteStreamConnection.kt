/*
 * The answering side of a WebRTC connection, built on BaseStreamConnection. An incoming offer is
 * set as the remote description. On success an answer is created, set as the local description,
 * and only then passed to the listener. Streams added by the remote peer reach the listener
 * through a peer connection observer installed in init.
 */
package com.solrolix.webrtcmanager.connection.type.remote.connection

import com.solrolix.webrtcmanager.connection.base.connection.BaseStreamConnection
import com.solrolix.webrtcmanager.connection.base.observer.CustomPeerConnectionObserver
import com.solrolix.webrtcmanager.connection.base.observer.CustomSdpObserver
import com.solrolix.webrtcmanager.connection.base.setting.mediaconstraints.MediaConstraintsSetting
import com.solrolix.webrtcmanager.connection.signaling.Description
import com.solrolix.webrtcmanager.connection.signaling.IceServer
import com.solrolix.webrtcmanager.connection.signaling.toDescription
import com.solrolix.webrtcmanager.connection.signaling.toSessionDescription

import org.webrtc.MediaStream
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription

import timber.log.Timber

internal class RemoteStreamConnection(
    factory: PeerConnectionFactory, iceServerList: List<IceServer>,
    setting: MediaConstraintsSetting
) : BaseStreamConnection<IRemoteStreamConnectionListener, CustomPeerConnectionObserver>(
    factory,
    iceServerList,
    setting,
), IRemoteStreamConnection {

    /**
     * The observer is assigned before super.init(), so anything the base init does with
     * peerConnectionListener sees this one.
     */
    override fun init() {
        val newListener = object : CustomPeerConnectionObserver {
            override fun onAddStream(mediaStream: MediaStream) {
                super.onAddStream(mediaStream)
                Timber.i("onAddStream mediaStream: $mediaStream")
                // With no listener attached, the stream is logged but not delivered.
                listener?.onRemoteStream(mediaStream)
            }
        }
        peerConnectionListener = newListener
        super.init()
    }

    override fun onReceiveOffer(offer: Description.Offer) {
        // The answer is started only from onSetSuccess; this observer overrides nothing else, so a
        // failed remote description produces no answer here.
        val newSdpObserver = object : CustomSdpObserver {
            override fun onSetSuccess() {
                super.onSetSuccess()
                Timber.i("11111111111111111111 offer onSetSuccess()")
                createAnswer()
            }
        }
        setRemoteDescription(offer.toSessionDescription(), newSdpObserver)
    }

    /**
     * A private overload with no arguments that calls the inherited createAnswer(observer). It
     * chains create, set local and notify, and each step runs only after the previous step
     * succeeds.
     */
    private fun createAnswer() {
        createAnswer(object : CustomSdpObserver {
            override fun onCreateSuccess(sdp: SessionDescription) {
                super.onCreateSuccess(sdp)
                setLocalDescription(sdp, object : CustomSdpObserver {
                    override fun onSetSuccess() {
                        super.onSetSuccess()
                        Timber.i("11111111111111111111 answer onAnswerCreated()")
                        // The listener hears of the answer only once it is the local description;
                        // if the conversion gives null, nothing is sent.
                        val answer = sdp.toDescription() as Description.Answer?
                        if (answer != null) {
                            listener?.onAnswerCreated(answer)
                        }
                    }
                })
            }
        })
    }
}
