/*
 * Contract for a connection that makes its own offer: the base stream connection, typed to its own
 * listener, plus offer creation.
 */
package com.solrolix.webrtcmanager.connection.type.remotewithcreateoffer.connection

import com.solrolix.webrtcmanager.connection.base.connection.IBaseStreamConnection
import com.solrolix.webrtcmanager.connection.signaling.impl.connection.ICreateOffer

interface IRemoteWithCreateOfferStreamConnection :
    IBaseStreamConnection<IRemoteWithCreateOfferStreamConnectionListener>,
    ICreateOffer
