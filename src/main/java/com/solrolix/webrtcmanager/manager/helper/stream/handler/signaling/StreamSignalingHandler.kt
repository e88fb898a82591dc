/*
 * Delivers incoming signaling to the stream stored under the given id in the storage handler.
 * Answers and offers reach a stream only if its manager implements the matching receive interface;
 * otherwise an error is logged and the message is dropped. ICE candidates go to any stored stream.
 * Ids with no stored stream are ignored without logging.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.handler.signaling

import com.solrolix.webrtcmanager.connection.signaling.Description
import com.solrolix.webrtcmanager.connection.signaling.IceCandidateData
import com.solrolix.webrtcmanager.connection.signaling.impl.manager.IReceiveAnswerListener
import com.solrolix.webrtcmanager.connection.signaling.impl.manager.IReceiveOfferListener
import com.solrolix.webrtcmanager.manager.helper.stream.storage.IStreamStorageHandler
import com.solrolix.webrtcmanager.manager.logcat.LogcatListener

internal class StreamSignalingHandler(
    private val streamStorageHandler: IStreamStorageHandler
) : IStreamSignalingHandler {

    /**
     * Reading a null listener only logs a warning with a stack trace; the caller still gets null.
     */
    override var listener: IStreamSignalingListener? = null
        get() {
            if (field == null) {
                LogcatListener.w(Throwable("IStreamSignalingListener is null. Set listener for streamSignalingHandler, before create connection"))
            }
            return field
        }

    override fun receiveAnswer(streamId: String, answer: Description.Answer) {
        streamStorageHandler.findStream(streamId)?.let {
            // Only manager types implementing this interface can take answers; the
            // ClassCastException is logged, never thrown.
            if (it.stream is IReceiveAnswerListener) {
                it.stream.onReceiveAnswer(answer)
            } else {
                LogcatListener.e(ClassCastException("${it.stream::class.java} can not cast to ReceiveAnswerListener"))
            }
        }
    }

    override fun receiveOffer(streamId: String, offer: Description.Offer) {
        streamStorageHandler.findStream(streamId)?.let {
            if (it.stream is IReceiveOfferListener) {
                it.stream.onReceiveOffer(offer)
            } else {
                LogcatListener.e(ClassCastException("${it.stream::class.java} can not cast to ReceiveOfferListener"))
            }
        }
    }

    override fun receiveRemoteIceCandidate(streamId: String, iceCandidateData: IceCandidateData) {
        streamStorageHandler.findStream(streamId)?.stream?.onReceiveIceCandidate(iceCandidateData)
    }
}
