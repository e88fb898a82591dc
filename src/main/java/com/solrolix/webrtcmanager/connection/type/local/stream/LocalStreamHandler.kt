/*
 * Builds the outgoing media stream: init creates a local stream under a random UUID and adds a
 * camera video track and an audio track, each only if its permission flag is set. A lazily built
 * capturer feeds camera frames into the video source. The control methods start, stop, switch and
 * dispose that capturer, and each does nothing when the capturer is null.
 */
package com.solrolix.webrtcmanager.connection.type.local.stream

import android.content.Context

import com.solrolix.webrtcmanager.connection.base.setting.capturer.CapturerStreamSetting
import com.solrolix.webrtcmanager.connection.base.setting.streamhandler.PermissionRecordSource
import com.solrolix.webrtcmanager.connection.base.stream.BaseStreamHandler
import com.solrolix.webrtcmanager.connection.type.local.stream.capturer.IStreamCapturer
import com.solrolix.webrtcmanager.connection.type.local.stream.capturer.StreamCapturer
import com.solrolix.webrtcmanager.manager.helper.enumerator.IEnumeratorHandler

import java.util.UUID

import org.webrtc.AudioTrack
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnectionFactory

class LocalStreamHandler(
    private val context: Context,
    private val enumeratorHandler: IEnumeratorHandler,
    private val factory: PeerConnectionFactory,
) : BaseStreamHandler<ILocalStreamHandlerListener>(), ILocalStreamHandler {

    // region WebRTC
    private val capturer: IStreamCapturer? by lazy {
        // Built on first access from the inherited eglBase; a null result is kept as well, so
        // every later call sees the same value.
        eglBase?.let { eglBase ->
            StreamCapturer(
                context = context,
                eglBase = eglBase,
                enumeratorHandler = enumeratorHandler
            )
        }
    }
    // endregion

    // region var (const)
    private val VIDEO_TRACK_ID = "video"
    private val AUDIO_TRACK_ID = "audio"
    // endregion

    // region Init
    override fun init(
        permissionRecordSource: PermissionRecordSource,
        setting: CapturerStreamSetting
    ) {
        // A null from recordVideo adds no video track, so the stream may hold only audio, or no
        // tracks at all.
        mediaStream = factory.createLocalMediaStream(UUID.randomUUID().toString()).also {
            if (permissionRecordSource.isGrantedRecordVideo) {
                recordVideo(setting)?.let { videoTrack -> it.addTrack(videoTrack) }
            }
            if (permissionRecordSource.isGrantedRecordAudio) {
                it.addTrack(recordAudio())
            }
        }
    }
    private fun recordVideo(setting: CapturerStreamSetting) = when (setting) {
        is CapturerStreamSetting.Camera -> {
            // false marks the source as not a screencast.
            val videoSource = factory.createVideoSource(false)
            val videoTrack = factory.createVideoTrack(VIDEO_TRACK_ID, videoSource)

            // The capturer pushes frames into the source's observer and start() begins capture;
            // the track is returned whether or not a capturer exists.
            capturer?.initCameraCapture(
                setting = setting,
                capturerObserver = videoSource.capturerObserver
            )
            capturer?.start()

            videoTrack
        }
        is CapturerStreamSetting.Sreencast -> {
            //TODO: screen record
            null
        }
    }

    private fun recordAudio(): AudioTrack {
        // Empty constraints leave the audio source with its defaults.
        val audioConstraints = MediaConstraints()
        val audioSource = factory.createAudioSource(audioConstraints)
        return factory.createAudioTrack(AUDIO_TRACK_ID, audioSource)
    }
    // endregion

    // region VideoControl
    override fun enableVideo(isEnable: Boolean) {
        // The capturer is started or stopped before the inherited enableVideo runs.
        if (isEnable) {
            capturer?.start()
        } else {
            capturer?.stop()
        }
        super.enableVideo(isEnable)
    }

    override fun switchCamera(cameraId: String?, onSwitchCamera: (isFrontFacing: Boolean) -> Unit) {
        capturer?.switchCamera(cameraId) {
            onSwitchCamera(it)
        }
    }
    // endregion

    // region Release
    override fun release() {
        // The inherited cleanup runs first and the capturer is disposed after it; dispose()
        // follows the same order.
        super.release()
        capturer?.dispose()
    }

    override fun dispose() {
        super.dispose()
        capturer?.dispose()
    }
    // endregion
}
