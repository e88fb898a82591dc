/*
 * Contract for routing incoming answers, offers and remote ICE candidates to a stream chosen by
 * id, plus the listener that receives a stream's own signaling output.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.handler.signaling

import com.solrolix.webrtcmanager.connection.signaling.Description
import com.solrolix.webrtcmanager.connection.signaling.IceCandidateData

interface IStreamSignalingHandler {
    var listener: IStreamSignalingListener?

    fun receiveAnswer(streamId: String, answer: Description.Answer)
    fun receiveOffer(streamId: String, offer: Description.Offer)
    fun receiveRemoteIceCandidate(streamId: String, iceCandidateData: IceCandidateData)
}
