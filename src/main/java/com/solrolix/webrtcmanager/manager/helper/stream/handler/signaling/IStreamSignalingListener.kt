/*
 * Callbacks receiving the answers, offers and local ICE candidates a stream produces, each tagged
 * with that stream's id.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.handler.signaling

import com.solrolix.webrtcmanager.connection.signaling.Description
import com.solrolix.webrtcmanager.connection.signaling.IceCandidateData

interface IStreamSignalingListener {
    fun onAnswerCreated(streamId: String, answer: Description.Answer)
    fun onOfferCreated(streamId: String, offer: Description.Offer)
    fun onLocalIceCandidate(streamId: String, iceCandidate: IceCandidateData)
}
