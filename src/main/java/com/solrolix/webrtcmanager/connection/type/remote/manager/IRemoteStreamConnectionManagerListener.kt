/*
 * Listener type for the remote connection manager; it adds no members to the base listener.
 */
package com.solrolix.webrtcmanager.connection.type.remote.manager

import com.solrolix.webrtcmanager.connection.base.manager.IBaseStreamConnectionManagerListener

interface IRemoteStreamConnectionManagerListener : IBaseStreamConnectionManagerListener
