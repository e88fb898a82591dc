/*
 * Listener type for the offer-creating remote manager; adds nothing to the base listener.
 */
package com.solrolix.webrtcmanager.connection.type.remotewithcreateoffer.manager

import com.solrolix.webrtcmanager.connection.base.manager.IBaseStreamConnectionManagerListener

internal interface IRemoteWithCreateOfferStreamConnectionManagerListener :
    IBaseStreamConnectionManagerListener
