/*
 * Creates WebRTC peer connection factories and runs the process-wide
 * PeerConnectionFactory.initialize only before the first one. Each init call builds a new factory
 * whose video encoder and decoder use the caller's EGL context. Any failure, whether in
 * initialization or in building, goes to onError and becomes a null result instead of an
 * exception.
 */
package com.solrolix.webrtcmanager.manager.peerfactory

import android.content.Context

import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.PeerConnectionFactory

/**
 * Builds the PeerConnectionFactory that every stream of a StreamHandler is created with.
 */
internal object StreamPeerConnectionFactory {

    /**
     * PeerConnectionFactory.initialize must run once per process, before the first factory.
     */
    private var isInitialized = false

    /**
     * The encoder and decoder share the EGL context of eglBase with the renderers and capturers.
     * Returns null after passing the error to onError when the factory cannot be built.
     */
    fun init(context: Context, eglBase: EglBase, onError: (Throwable) -> Unit): PeerConnectionFactory? {
        return try {
            // The lock makes concurrent first calls run initialize only once, and the flag is read
            // and written only inside it.
            synchronized(this) {
                if (!isInitialized) {
                    PeerConnectionFactory.initialize(
                        PeerConnectionFactory.InitializationOptions.builder(context.applicationContext)
                            .createInitializationOptions()
                    )
                    // The flag is set only after initialize returns, so if initialize throws, the
                    // next call tries again.
                    isInitialized = true
                }
            }
            // This runs outside the lock on every call, so each caller gets its own factory. The
            // two true flags of DefaultVideoEncoderFactory enable Intel VP8 encoding and H.264
            // high profile.
            PeerConnectionFactory.builder()
                .setVideoEncoderFactory(DefaultVideoEncoderFactory(eglBase.eglBaseContext, true, true))
                .setVideoDecoderFactory(DefaultVideoDecoderFactory(eglBase.eglBaseContext))
                .createPeerConnectionFactory()
        } catch (error: Throwable) {
            // Catching Throwable also catches Errors, such as a failed native library load. The
            // caller sees only the null return.
            onError(error)
            null
        }
    }
}
