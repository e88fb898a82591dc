/*
 * Listener type for this variant's stream handler; adds nothing to the base listener.
 */
package com.solrolix.webrtcmanager.connection.type.remotewithcreateoffer.stream

import com.solrolix.webrtcmanager.connection.base.stream.IBaseStreamHandlerListener

internal interface IRemoteWithCreateOfferStreamHandlerListener : IBaseStreamHandlerListener
