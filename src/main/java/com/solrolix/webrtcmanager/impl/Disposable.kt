package com.solrolix.webrtcmanager.impl

/**
 * Implementations release WebRTC resources when this is called.
 */
interface Disposable {
    /**
     * Release resources used on WebRTC.
     */
    fun dispose()
}
