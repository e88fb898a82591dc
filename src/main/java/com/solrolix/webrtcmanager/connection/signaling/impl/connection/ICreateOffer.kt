/*
 * Declares the offering side's two steps: start an offer, then take the peer's answer.
 */
package com.solrolix.webrtcmanager.connection.signaling.impl.connection

import com.solrolix.webrtcmanager.connection.signaling.Description

interface ICreateOffer {

    fun createOffer()

    fun onReceiveAnswer(answer: Description.Answer)
}
