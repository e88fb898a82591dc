/*
 * Concrete remote stream handler whose behaviour all comes from the base handler, typed for remote
 * listeners.
 */
package com.solrolix.webrtcmanager.connection.type.remote.stream

import com.solrolix.webrtcmanager.connection.base.stream.BaseStreamHandler

class RemoteStreamHandler : BaseStreamHandler<IRemoteStreamHandlerListener>(),
    IRemoteStreamHandler
