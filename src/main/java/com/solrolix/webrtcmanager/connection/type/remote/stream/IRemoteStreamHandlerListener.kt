/*
 * Listener type for remote stream handlers; it declares nothing beyond the base listener.
 */
package com.solrolix.webrtcmanager.connection.type.remote.stream

import com.solrolix.webrtcmanager.connection.base.stream.IBaseStreamHandlerListener

interface IRemoteStreamHandlerListener : IBaseStreamHandlerListener
