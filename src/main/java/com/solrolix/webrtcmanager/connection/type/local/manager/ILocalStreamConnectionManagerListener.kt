/*
 * Listener type for local stream managers; it adds nothing to the base listener.
 */
package com.solrolix.webrtcmanager.connection.type.local.manager

import com.solrolix.webrtcmanager.connection.base.manager.IBaseStreamConnectionManagerListener

interface ILocalStreamConnectionManagerListener : IBaseStreamConnectionManagerListener
