/*
 * Extends the base connection listener with the callback through which the local connection
 * reports an offer it created.
 */
package com.solrolix.webrtcmanager.connection.type.local.connection

import com.solrolix.webrtcmanager.connection.base.connection.IBaseStreamConnectionListener
import com.solrolix.webrtcmanager.connection.signaling.Description

interface ILocalStreamConnectionListener : IBaseStreamConnectionListener {

    fun onOfferCreated(offer: Description.Offer)
}
