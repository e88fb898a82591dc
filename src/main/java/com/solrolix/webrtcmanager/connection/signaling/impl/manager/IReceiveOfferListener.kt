/*
 * Declares a callback for delivering a received offer to a listener.
 */
package com.solrolix.webrtcmanager.connection.signaling.impl.manager

import com.solrolix.webrtcmanager.connection.signaling.Description

interface IReceiveOfferListener {

    fun onReceiveOffer(offer: Description.Offer)
}
