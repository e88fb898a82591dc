/*
 * Concrete handler for this variant; all behaviour comes from BaseStreamHandler, typed to its
 * listener.
 */
package com.solrolix.webrtcmanager.connection.type.remotewithcreateoffer.stream

import com.solrolix.webrtcmanager.connection.base.stream.BaseStreamHandler

internal class RemoteWithCreateOfferStreamHandler :
    BaseStreamHandler<IRemoteWithCreateOfferStreamHandlerListener>(),
    IRemoteWithCreateOfferStreamHandler
