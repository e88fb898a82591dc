/*
 * Gives every PeerConnection.Observer callback a default body, so implementers override only what
 * they need. Changes in signaling and ICE connection state, new ICE candidates and added streams
 * are logged through Timber at info level; all other callbacks do nothing.
 */
package com.solrolix.webrtcmanager.connection.base.observer

import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver
import timber.log.Timber

/**
 * Default PeerConnection.Observers
 */
interface CustomPeerConnectionObserver : PeerConnection.Observer {
    override fun onSignalingChange(signalingState: PeerConnection.SignalingState) {
        Timber.i("signalingState: $signalingState")
    }

    override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
        Timber.i("iceConnectionState: $iceConnectionState")
    }

    override fun onIceConnectionReceivingChange(receiving: Boolean) {

    }

    override fun onIceGatheringChange(iceGatheringState: PeerConnection.IceGatheringState) {

    }

    /**
     * The default only logs, so the candidate goes nowhere else unless an implementer overrides
     * this.
     */
    override fun onIceCandidate(iceCandidate: IceCandidate) {
        Timber.i("iceCandidate: $iceCandidate")
    }

    override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>?) {

    }

    override fun onAddStream(mediaStream: MediaStream) {
        Timber.i("mediaStream: $mediaStream")
    }

    override fun onRemoveStream(mediaStream: MediaStream) {

    }

    override fun onDataChannel(dataChannel: DataChannel) {

    }

    override fun onRenegotiationNeeded() {

    }

    /**
     * Track additions are ignored by default; only onAddStream logs incoming media.
     */
    override fun onAddTrack(receiver: RtpReceiver?, mediaStreams: Array<out MediaStream>?) {

    }
}
