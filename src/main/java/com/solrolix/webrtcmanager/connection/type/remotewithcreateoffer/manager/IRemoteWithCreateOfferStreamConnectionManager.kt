/*
 * Combines the base manager contract, typed to this variant's listener, with answer reception, so
 * the manager can accept the remote SDP answer.
 */
package com.solrolix.webrtcmanager.connection.type.remotewithcreateoffer.manager

import com.solrolix.webrtcmanager.connection.base.manager.IBaseStreamConnectionManager
import com.solrolix.webrtcmanager.connection.signaling.impl.manager.IReceiveAnswerListener

internal interface IRemoteWithCreateOfferStreamConnectionManager : IBaseStreamConnectionManager<IRemoteWithCreateOfferStreamConnectionManagerListener>,
    IReceiveAnswerListener
