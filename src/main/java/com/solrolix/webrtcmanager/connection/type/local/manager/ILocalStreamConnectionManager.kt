/*
 * Declares the manager for an outgoing local stream, which also accepts the remote answer as an
 * IReceiveAnswerListener.
 */
package com.solrolix.webrtcmanager.connection.type.local.manager

import com.solrolix.webrtcmanager.connection.base.manager.IBaseStreamConnectionManager
import com.solrolix.webrtcmanager.connection.signaling.impl.manager.IReceiveAnswerListener

interface ILocalStreamConnectionManager :
    IBaseStreamConnectionManager<ILocalStreamConnectionManagerListener>,
    IReceiveAnswerListener
