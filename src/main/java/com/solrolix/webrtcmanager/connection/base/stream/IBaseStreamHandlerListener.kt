/*
 * Callback raised when a handler receives a non-null stream.
 */
package com.solrolix.webrtcmanager.connection.base.stream

import com.solrolix.webrtcmanager.impl.Listener

import org.webrtc.MediaStream

interface IBaseStreamHandlerListener : Listener {
    fun onStreamReady(stream: MediaStream)
}
