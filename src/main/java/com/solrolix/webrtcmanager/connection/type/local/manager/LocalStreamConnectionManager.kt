/*
 * Drives the sending side of a WebRTC call: once the media handler reports a ready stream, the
 * stream is added to the peer connection and an offer is made. The offer and local ICE candidates
 * leave through the inherited signalingListener, tagged with id. The remote answer and candidates
 * arrive through onReceiveAnswer and onReceiveIceCandidate, which drop them until init() has set
 * connection.
 */
package com.solrolix.webrtcmanager.connection.type.local.manager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.solrolix.webrtcmanager.connection.base.manager.BaseStreamConnectionManager
import com.solrolix.webrtcmanager.connection.base.setting.ConnectionSetting
import com.solrolix.webrtcmanager.connection.signaling.Description
import com.solrolix.webrtcmanager.connection.signaling.IceCandidateData
import com.solrolix.webrtcmanager.connection.signaling.IceServer
import com.solrolix.webrtcmanager.connection.type.local.connection.ILocalStreamConnection
import com.solrolix.webrtcmanager.connection.type.local.connection.ILocalStreamConnectionListener
import com.solrolix.webrtcmanager.connection.type.local.connection.LocalStreamConnection
import com.solrolix.webrtcmanager.connection.type.local.stream.ILocalStreamHandler
import com.solrolix.webrtcmanager.connection.type.local.stream.ILocalStreamHandlerListener
import com.solrolix.webrtcmanager.connection.type.local.stream.LocalStreamHandler
import com.solrolix.webrtcmanager.manager.helper.enumerator.IEnumeratorHandler
import com.solrolix.webrtcmanager.manager.logcat.LogcatListener

import org.webrtc.MediaStream
import org.webrtc.PeerConnectionFactory

class LocalStreamConnectionManager(
    private val context: Context,
    private val enumeratorHandler: IEnumeratorHandler,
    id: String,
    factory: PeerConnectionFactory,
    iceServerList: List<IceServer>,
    setting: ConnectionSetting.Local
) : BaseStreamConnectionManager<
        ILocalStreamConnectionManagerListener,
        ILocalStreamConnectionListener,
        ILocalStreamConnection,
        ILocalStreamHandlerListener,
        ILocalStreamHandler,
        ConnectionSetting.Local
        >(
    id = id,
    factory = factory,
    iceServerList = iceServerList,
    setting = setting
),
    ILocalStreamConnectionManager
{

    // connection is set before the handler because the handler's ready callback reads it, and the
    // handler is started only once both fields exist.
    override fun init() {
        connection = initConnection()
        mediaStreamHandler = initMediaStream()

        mediaStreamHandler?.init(setting.permissionRecordSource, setting.capturerStreamSetting)
    }

    private fun initConnection(): ILocalStreamConnection {
        // If signalingListener is null, the offer and candidates are dropped.
        val listener = object : ILocalStreamConnectionListener {
            override fun onOfferCreated(offer: Description.Offer) {
                signalingListener?.onOfferCreated(id, offer)
            }

            override fun onLocalIceCandidate(iceCandidate: IceCandidateData) {
                signalingListener?.onLocalIceCandidate(id, iceCandidate)
            }
        }

        return LocalStreamConnection(
            factory = factory,
            iceServerList = iceServerList,
            setting = setting.mediaConstraintsSetting
        ).also {
            // The forwarder is attached before init() so it is in place from the connection's
            // start.
            it.addListener(listener)
            it.init()
        }
    }

    private fun initMediaStream(): ILocalStreamHandler {
        val listener = object : ILocalStreamHandlerListener {

            override fun onStreamReady(stream: MediaStream) {
                // The stream is added first so that the offer's description includes its tracks.
                connection?.addLocalStream(stream)
                connection?.createOffer()

                onStreamReady()
            }
        }

        return LocalStreamHandler(
            context = context,
            enumeratorHandler = enumeratorHandler,
            factory = factory
        ).also {
            // The handler is not initialised here; init() does that after both fields are
            // assigned.
            it.addListener(listener)
        }
    }

    override fun enableVideo(isEnable: Boolean) {
        // Runtime permissions exist from API 23, and older versions rely on the manifest grant, so
        // the check is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                LogcatListener.e(SecurityException("cannot open camera without Manifest.permission.CAMERA permission"))
                // Returning before super leaves the video state unchanged; only the error is
                // logged.
                return
            }
        }
        super.enableVideo(isEnable)
    }

    override fun enableAudio(isEnable: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                LogcatListener.e(SecurityException("cannot record audio without Manifest.permission.RECORD_AUDIO permission"))
                // Audio follows the same rule: without RECORD_AUDIO the request is logged and
                // ignored.
                return
            }
        }
        super.enableAudio(isEnable)
    }

    // region IReceiveAnswerListener
    override fun onReceiveAnswer(answer: Description.Answer) {
        connection?.onReceiveAnswer(answer)
    }
    // endregion

    override fun onReceiveIceCandidate(iceCandidateData: IceCandidateData) {
        connection?.onReceiveIceCandidate(iceCandidateData)
    }
}
