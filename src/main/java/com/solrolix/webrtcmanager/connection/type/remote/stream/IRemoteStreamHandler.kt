/*
 * Remote stream handler contract: the base handler, typed to its remote listener.
 */
package com.solrolix.webrtcmanager.connection.type.remote.stream

import com.solrolix.webrtcmanager.connection.base.stream.IBaseStreamHandler

interface IRemoteStreamHandler : IBaseStreamHandler<IRemoteStreamHandlerListener>
