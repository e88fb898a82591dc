/*
 * Gives every SdpObserver callback an empty body, so implementers override only what they handle;
 * create and set failures that are not overridden pass silently.
 */
package com.solrolix.webrtcmanager.connection.base.observer

import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

internal interface CustomSdpObserver : SdpObserver {
    override fun onCreateSuccess(sdp: SessionDescription) {

    }

    override fun onSetSuccess() {

    }

    override fun onCreateFailure(error: String) {

    }

    override fun onSetFailure(error: String) {

    }
}
