/*
 * Listener for local stream handlers; it declares nothing of its own.
 */
package com.solrolix.webrtcmanager.connection.type.local.stream

import com.solrolix.webrtcmanager.connection.base.stream.IBaseStreamHandlerListener

interface ILocalStreamHandlerListener : IBaseStreamHandlerListener {

}
