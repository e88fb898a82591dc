/*
 * Combines the base stream connection, typed to the remote listener, with answer creation for the
 * receiving side.
 */
package com.solrolix.webrtcmanager.connection.type.remote.connection

import com.solrolix.webrtcmanager.connection.base.connection.IBaseStreamConnection
import com.solrolix.webrtcmanager.connection.signaling.impl.connection.ICreateAnswer

interface IRemoteStreamConnection : IBaseStreamConnection<IRemoteStreamConnectionListener>, ICreateAnswer
