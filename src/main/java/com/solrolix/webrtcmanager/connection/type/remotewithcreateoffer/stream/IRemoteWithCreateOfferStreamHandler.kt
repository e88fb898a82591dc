/*
 * Stream handler contract for the offer-creating remote variant, typed to its own listener.
 */
package com.solrolix.webrtcmanager.connection.type.remotewithcreateoffer.stream

import com.solrolix.webrtcmanager.connection.base.stream.IBaseStreamHandler

internal interface IRemoteWithCreateOfferStreamHandler :
    IBaseStreamHandler<IRemoteWithCreateOfferStreamHandlerListener>
