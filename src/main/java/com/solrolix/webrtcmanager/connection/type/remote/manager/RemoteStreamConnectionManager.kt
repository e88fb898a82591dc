package com.solrolix.webrtcmanager.connection.type.remote.manager

import com.solrolix.webrtcmanager.connection.base.manager.BaseStreamConnectionManager
import com.solrolix.webrtcmanager.connection.base.setting.ConnectionSetting
import com.solrolix.webrtcmanager.connection.signaling.Description
import com.solrolix.webrtcmanager.connection.signaling.IceCandidateData
import com.solrolix.webrtcmanager.connection.signaling.IceServer
import com.solrolix.webrtcmanager.connection.type.remote.connection.IRemoteStreamConnection
import com.solrolix.webrtcmanager.connection.type.remote.connection.IRemoteStreamConnectionListener
import com.solrolix.webrtcmanager.connection.type.remote.connection.RemoteStreamConnection
import com.solrolix.webrtcmanager.connection.type.remote.stream.IRemoteStreamHandler
import com.solrolix.webrtcmanager.connection.type.remote.stream.IRemoteStreamHandlerListener
import com.solrolix.webrtcmanager.connection.type.remote.stream.RemoteStreamHandler
import org.webrtc.MediaStream
import org.webrtc.PeerConnectionFactory

/**
 * A manager class that manages a peer connection for remote stream.
 *
 * It is used for creating a peer connection for voice/video call that involves two participants,
 * in which you are the receiver, the other participant is the caller. The caller creates
 * the offer and sends it to you via another channel; the received offer is answered here
 * and then the media streaming between you and him starts.
 *
 * Contains the logic of creating an [IRemoteStreamConnection]
 */
class RemoteStreamConnectionManager(
    id: String,
    factory: PeerConnectionFactory,
    iceServerList: List<IceServer>,
    setting: ConnectionSetting.Remote,
) : BaseStreamConnectionManager<
    IRemoteStreamConnectionManagerListener,
    IRemoteStreamConnectionListener,
    IRemoteStreamConnection,
    IRemoteStreamHandlerListener,
    IRemoteStreamHandler,
    ConnectionSetting.Remote>(
    id,
    factory,
    iceServerList,
    setting
), IRemoteStreamConnectionManager {

    /**
     * The handler is created first, so mediaStreamHandler is already set when the connection
     * starts delivering the remote stream.
     */
    override fun init() {
        mediaStreamHandler = initMediaStream()
        connection = initConnection()
    }

    private fun initConnection() = RemoteStreamConnection(
        factory = factory,
        iceServerList = iceServerList,
        setting = setting.mediaConstraintsSetting
    ).apply {
        val connectionListener = object : IRemoteStreamConnectionListener {
            override fun onAnswerCreated(answer: Description.Answer) {
                // Answers and local candidates go out tagged with this manager's id, so signaling
                // can tell which connection they belong to.
                signalingListener?.onAnswerCreated(id, answer)
            }

            override fun onLocalIceCandidate(iceCandidate: IceCandidateData) {
                signalingListener?.onLocalIceCandidate(id, iceCandidate)
            }

            override fun onRemoteStream(remoteStream: MediaStream) {
                // The stream is handed to the handler, and readiness reaches the manager through
                // the handler's onStreamReady.
                mediaStreamHandler?.mediaStream = remoteStream
            }
        }
        // The listener is attached before init(), so callbacks raised from that point on reach
        // signaling.
        addListener(connectionListener)
        init()
    }

    private fun initMediaStream() = RemoteStreamHandler().apply {
        val handlerListener = object : IRemoteStreamHandlerListener {
            override fun onStreamReady(stream: MediaStream) {
                this@RemoteStreamConnectionManager.onStreamReady()
            }
        }
        addListener(handlerListener)
    }

    /**
     * Until init() sets connection, incoming offers are dropped without error. The ?: Unit keeps
     * the expression body typed as Unit.
     */
    override fun onReceiveOffer(offer: Description.Offer) =
        connection?.onReceiveOffer(offer) ?: Unit

    /**
     * Candidates received before init() are dropped in the same way.
     */
    override fun onReceiveIceCandidate(iceCandidateData: IceCandidateData) =
        connection?.onReceiveIceCandidate(iceCandidateData) ?: Unit
}
