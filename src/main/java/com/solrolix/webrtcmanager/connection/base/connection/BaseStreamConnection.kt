/*
 * Wraps one WebRTC PeerConnection for subclasses. It builds the connection from STUN/TURN entries
 * with Plan B semantics and forwards every observer callback to an optional subclass observer.
 * Offer, answer and description calls are wrapped so their results reach a caller-supplied
 * SdpObserver. Local ICE candidates are recorded and handed to the listener as IceCandidateData.
 * Remote candidates are queued until setRemoteDescription succeeds, and then the queue is replayed
 * through onReceiveIceCandidate, which chooses between adding and queueing by
 * isRemoteDescriptionSet.
 */
package com.solrolix.webrtcmanager.connection.base.connection

import com.solrolix.webrtcmanager.connection.base.setting.mediaconstraints.MediaConstraintsSetting
import com.solrolix.webrtcmanager.connection.signaling.IceCandidateData
import com.solrolix.webrtcmanager.connection.signaling.IceServer
import com.solrolix.webrtcmanager.connection.signaling.toIceCandidate
import com.solrolix.webrtcmanager.connection.signaling.toIceCandidateData
import com.solrolix.webrtcmanager.manager.helper.stream.stats.impl.StatsType
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.StatsReport

abstract class BaseStreamConnection<L : IBaseStreamConnectionListener, PL : PeerConnection.Observer>(
    private val factory: PeerConnectionFactory,
    private val iceServerList: List<IceServer>,
    private val setting: MediaConstraintsSetting
) : IBaseStreamConnection<L> {

    /**
     * Empty by default, so subclasses override it only when they need setup.
     */
    override fun init() {}

    /**
     * Holds a single listener, which addListener replaces on each call. Only subclasses can also
     * assign it.
     */
    var listener: L? = null
        protected set
    /**
     * Subclass observer that gets the raw PeerConnection callbacks after the base handling runs.
     * While it is null, those callbacks are dropped.
     */
    protected var peerConnectionListener: PL? = null

    /**
     * Declared before connection because Kotlin initializes properties in declaration order.
     * Otherwise a null observer would be passed to createPeerConnection.
     */
    private val peerConnectionObserverListener = object : PeerConnection.Observer {
        override fun onSignalingChange(p0: PeerConnection.SignalingState?) {
            peerConnectionListener?.onSignalingChange(p0)
        }

        override fun onIceConnectionChange(p0: PeerConnection.IceConnectionState?) {
            peerConnectionListener?.onIceConnectionChange(p0)
        }

        override fun onIceConnectionReceivingChange(p0: Boolean) {
            peerConnectionListener?.onIceConnectionReceivingChange(p0)
        }

        override fun onIceGatheringChange(p0: PeerConnection.IceGatheringState?) {
            peerConnectionListener?.onIceGatheringChange(p0)
        }

        override fun onIceCandidate(p0: IceCandidate?) {
            // A null candidate skips recording and the listener, but it is still forwarded to
            // peerConnectionListener.
            if (p0 != null) {
                localCandidateList.add(p0)
                listener?.onLocalIceCandidate(p0.toIceCandidateData())
            }
            peerConnectionListener?.onIceCandidate(p0)
        }

        override fun onIceCandidatesRemoved(p0: Array<out IceCandidate>?) {
            peerConnectionListener?.onIceCandidatesRemoved(p0)
        }

        override fun onAddStream(p0: MediaStream?) {
            peerConnectionListener?.onAddStream(p0)
        }

        override fun onRemoveStream(p0: MediaStream?) {
            peerConnectionListener?.onRemoveStream(p0)
        }

        override fun onDataChannel(p0: DataChannel?) {
            peerConnectionListener?.onDataChannel(p0)
        }

        override fun onRenegotiationNeeded() {
            peerConnectionListener?.onRenegotiationNeeded()
        }

        override fun onAddTrack(
            receiver: RtpReceiver?,
            mediaStreams: Array<out MediaStream>?
        ) {
            peerConnectionListener?.onAddTrack(receiver, mediaStreams)
        }

    }

    /**
     * Nullable, so every later use goes through ?. and does nothing if no connection was created.
     */
    protected var connection: PeerConnection? = factory.createPeerConnection(
        // Plan B: this connection uses addStream/onAddStream, and the library defaults to Unified Plan.
        PeerConnection.RTCConfiguration(getIceServerList()).apply {
            sdpSemantics = PeerConnection.SdpSemantics.PLAN_B
        },
        peerConnectionObserverListener
    )

    /**
     * Every non-null local candidate gathered, in arrival order.
     */
    private val localCandidateList = arrayListOf<IceCandidate>()
    /**
     * Remote candidates that onReceiveIceCandidate queued while isRemoteDescriptionSet was false.
     */
    private val remoteDescriptionList = arrayListOf<IceCandidateData>()
    /**
     * Becomes true when setRemoteDescription succeeds and false when it fails. It decides whether
     * incoming remote candidates are applied at once or queued.
     */
    internal var isRemoteDescriptionSet: Boolean = false

    override fun addListener(listener: L) {
        this.listener = listener
    }

    /**
     * Maps each entry in order. Stun gives a URL-only server, and Turn adds its username and
     * password. For example, [Stun(a), Turn(b, u, p)] yields two library IceServers in that order.
     */
    private fun getIceServerList(): List<PeerConnection.IceServer> {
        val iceList = arrayListOf<PeerConnection.IceServer>()
        iceServerList.forEach {
            when (it) {
                is IceServer.Stun -> iceList.add(
                    PeerConnection.IceServer.builder(it.url)
                        .createIceServer()
                )

                is IceServer.Turn -> iceList.add(
                    PeerConnection.IceServer.builder(it.url)
                        .setUsername(it.username)
                        .setPassword(it.password)
                        .createIceServer()
                )
            }
        }
        return iceList
    }

    override fun getStats(
        type: StatsType,
        mediaStream: MediaStream,
        callback: (Array<StatsReport>) -> Unit
    ) {
        // Picks the first track of the requested kind. A stream with no such track passes null as
        // the selector.
        val targetTrack = when (type) {
            StatsType.VIDEO -> mediaStream.videoTracks.firstOrNull()
            StatsType.AUDIO -> mediaStream.audioTracks.firstOrNull()
        }

        // Uses the StatsReport-based getStats overload and passes each report array straight to
        // the callback.
        connection?.getStats({
            callback.invoke(it)
        }, targetTrack)
    }

    /**
     * Only creates the offer with the setting's constraints. The caller must still pass the
     * resulting SDP to setLocalDescription.
     */
    protected fun createOffer(sdpListener: SdpObserver?) {
        connection?.createOffer(object : SdpObserver {
            override fun onCreateSuccess(p0: SessionDescription?) {
                sdpListener?.onCreateSuccess(p0)
            }

            override fun onSetSuccess() {
                sdpListener?.onSetSuccess()
            }

            override fun onCreateFailure(p0: String?) {
                sdpListener?.onCreateFailure(p0)
            }

            override fun onSetFailure(p0: String?) {
                sdpListener?.onSetFailure(p0)
            }
        }, setting.mediaConstraints)
    }

    /**
     * Creates an answer with the same constraints. In WebRTC this needs the remote offer to have
     * been applied first.
     */
    protected fun createAnswer(sdpListener: SdpObserver?) {
        connection?.createAnswer(object : SdpObserver {
            override fun onCreateSuccess(p0: SessionDescription?) {
                sdpListener?.onCreateSuccess(p0)
            }

            override fun onSetSuccess() {
                sdpListener?.onSetSuccess()
            }

            override fun onCreateFailure(p0: String?) {
                sdpListener?.onCreateFailure(p0)
            }

            override fun onSetFailure(p0: String?) {
                sdpListener?.onSetFailure(p0)
            }
        }, setting.mediaConstraints)
    }

    /**
     * Applies a created offer or answer locally and reports through the caller's observer.
     */
    protected fun setLocalDescription(
        sdp: SessionDescription,
        sdpListener: SdpObserver?
    ) {
        connection?.setLocalDescription(object : SdpObserver {
            override fun onCreateSuccess(p0: SessionDescription?) {
                sdpListener?.onCreateSuccess(p0)
            }

            override fun onSetSuccess() {
                sdpListener?.onSetSuccess()
            }

            override fun onCreateFailure(p0: String?) {
                sdpListener?.onCreateFailure(p0)
            }

            override fun onSetFailure(p0: String?) {
                sdpListener?.onSetFailure(p0)
            }
        }, sdp)
    }

    /**
     * On success this sets the flag, replays the queued remote candidates and only then notifies
     * the caller. As a result, queued candidates are added before the caller sees onSetSuccess.
     */
    protected fun setRemoteDescription(
        sdp: SessionDescription,
        sdpListener: SdpObserver?
    ) {
        connection?.setRemoteDescription(object : SdpObserver {
            override fun onCreateSuccess(p0: SessionDescription?) {
                sdpListener?.onCreateSuccess(p0)
            }

            override fun onSetSuccess() {
                // Must run before the replay. Each queued candidate goes back through
                // onReceiveIceCandidate, which would queue it again while the flag is false.
                isRemoteDescriptionSet = true
                this@BaseStreamConnection.addIceCandidateList()
                sdpListener?.onSetSuccess()
            }

            override fun onCreateFailure(p0: String?) {
                sdpListener?.onCreateFailure(p0)
            }

            override fun onSetFailure(p0: String?) {
                // Resetting the flag means candidates that arrive after a failed set are queued,
                // not passed to the connection.
                isRemoteDescriptionSet = false
                sdpListener?.onSetFailure(p0)
            }
        }, sdp)
    }

    override fun onReceiveIceCandidate(iceCandidateData: IceCandidateData) {
        // Candidates that arrive before the remote description is set are queued
        if (isRemoteDescriptionSet) {
            // Converts the signaling data back into the library's IceCandidate.
            connection?.addIceCandidate(iceCandidateData.toIceCandidate())
        } else {
            remoteDescriptionList.add(iceCandidateData)
        }
    }

    /**
     * Replays each queued candidate through onReceiveIceCandidate. With the flag already true,
     * each one goes straight to addIceCandidate.
     */
    internal fun addIceCandidateList() {
        remoteDescriptionList.forEach {
            onReceiveIceCandidate(it)
        }
    }

    /**
     * Acts only on the PeerConnection. The listener, flag and candidate lists are left as they
     * are.
     */
    override fun close() {
        connection?.close()
    }

    /**
     * Releases the PeerConnection's native resources. Like close, it leaves this object's own
     * state unchanged.
     */
    override fun dispose() {
        connection?.dispose()
    }
}
