/*
 * Declares the hook through which the answering side receives a remote offer.
 */
package com.solrolix.webrtcmanager.connection.signaling.impl.connection

import com.solrolix.webrtcmanager.connection.signaling.Description

interface ICreateAnswer {

    fun onReceiveOffer(offer: Description.Offer)
}
