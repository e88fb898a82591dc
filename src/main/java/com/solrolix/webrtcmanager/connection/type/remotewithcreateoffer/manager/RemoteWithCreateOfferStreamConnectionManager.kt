/*
 * Runs one remote stream connection in which this side creates the offer. init builds the stream
 * handler, then the connection, which is wired so that created offers and local ICE candidates go
 * to the signaling listener tagged with this manager's id. Remote media goes into the handler, and
 * the handler's ready callback triggers the manager's onStreamReady. Answers and remote ICE
 * candidates coming back from signaling are passed straight to the connection.
 */
package com.solrolix.webrtcmanager.connection.type.remotewithcreateoffer.manager

import com.solrolix.webrtcmanager.connection.base.manager.BaseStreamConnectionManager
import com.solrolix.webrtcmanager.connection.base.setting.ConnectionSetting
import com.solrolix.webrtcmanager.connection.signaling.Description
import com.solrolix.webrtcmanager.connection.signaling.IceCandidateData
import com.solrolix.webrtcmanager.connection.signaling.IceServer
import com.solrolix.webrtcmanager.connection.type.remotewithcreateoffer.connection.IRemoteWithCreateOfferStreamConnection
import com.solrolix.webrtcmanager.connection.type.remotewithcreateoffer.connection.IRemoteWithCreateOfferStreamConnectionListener
import com.solrolix.webrtcmanager.connection.type.remotewithcreateoffer.connection.RemoteWithCreateOfferStreamConnection
import com.solrolix.webrtcmanager.connection.type.remotewithcreateoffer.stream.IRemoteWithCreateOfferStreamHandler
import com.solrolix.webrtcmanager.connection.type.remotewithcreateoffer.stream.IRemoteWithCreateOfferStreamHandlerListener
import com.solrolix.webrtcmanager.connection.type.remotewithcreateoffer.stream.RemoteWithCreateOfferStreamHandler
import com.solrolix.webrtcmanager.manager.helper.stream.handler.signaling.IStreamSignalingListener
import org.webrtc.MediaStream
import org.webrtc.PeerConnectionFactory

internal class RemoteWithCreateOfferStreamConnectionManager(
    id: String,
    factory: PeerConnectionFactory,
    iceServerList: List<IceServer>,
    setting: ConnectionSetting.RemoteWithCreateOffer,
) :
    BaseStreamConnectionManager<IRemoteWithCreateOfferStreamConnectionManagerListener,
        IRemoteWithCreateOfferStreamConnectionListener,
        IRemoteWithCreateOfferStreamConnection,
        IRemoteWithCreateOfferStreamHandlerListener,
        IRemoteWithCreateOfferStreamHandler,
        ConnectionSetting.RemoteWithCreateOffer>(
        id = id,
        factory = factory,
        iceServerList = iceServerList,
        setting = setting
    ), IRemoteWithCreateOfferStreamConnectionManager {

    /**
     * The handler is assigned before the connection is built, so by the time the connection can
     * deliver a remote stream, mediaStreamHandler is already set. The connection field itself is
     * assigned only after initConnection returns, that is after createOffer has been called.
     */
    override fun init() {
        mediaStreamHandler = initMediaStream()
        connection = initConnection()
    }

    private fun initConnection(): IRemoteWithCreateOfferStreamConnection {
        val listener = object : IRemoteWithCreateOfferStreamConnectionListener {
            override fun onOfferCreated(offer: Description.Offer) {
                // The id tells the signaling side which connection the offer belongs to; with no
                // signalingListener set, the offer is discarded.
                signalingListener?.onOfferCreated(id, offer)
            }

            override fun onLocalIceCandidate(iceCandidate: IceCandidateData) {
                // Each local candidate is forwarded as it arrives, tagged with the same id as the
                // offer.
                signalingListener?.onLocalIceCandidate(id, iceCandidate)
            }

            override fun onRemoteStream(remoteStream: MediaStream) {
                // The remote stream is stored on the handler, not on the manager; the safe call
                // drops it if no handler is assigned.
                mediaStreamHandler?.mediaStream = remoteStream
            }
        }
        // The connection receives only the media constraints part of the setting, not the whole
        // RemoteWithCreateOffer setting.
        return RemoteWithCreateOfferStreamConnection(
            factory = factory,
            iceServerList = iceServerList,
            setting = setting.mediaConstraintsSetting
        ).apply {
            // The listener is added before init and createOffer, so any callback raised during
            // those calls already reaches it.
            addListener(listener)
            init()
            createOffer()
        }
    }

    private fun initMediaStream(): IRemoteWithCreateOfferStreamHandler {
        val listener = object : IRemoteWithCreateOfferStreamHandlerListener {
            override fun onStreamReady(stream: MediaStream) {
                // The qualified this is needed because a plain this here would mean the anonymous
                // listener; the stream argument itself is not passed on.
                this@RemoteWithCreateOfferStreamConnectionManager.onStreamReady()
            }
        }
        return RemoteWithCreateOfferStreamHandler().apply {
            addListener(listener)
        }
    }

    /**
     * Safe call: an answer received before init has assigned connection is ignored.
     */
    override fun onReceiveAnswer(answer: Description.Answer) {
        connection?.onReceiveAnswer(answer)
    }

    override fun onReceiveIceCandidate(iceCandidateData: IceCandidateData) {
        connection?.onReceiveIceCandidate(iceCandidateData)
    }
}
