/*
 * Listener whose only callback, onStreamReady, does nothing by default.
 */
package com.solrolix.webrtcmanager.connection.base.manager

import com.solrolix.webrtcmanager.impl.Listener

interface IBaseStreamConnectionManagerListener: Listener {
    fun onStreamReady() {}
}
