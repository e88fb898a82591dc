/*
 * Adds access to the underlying Camera2Enumerator on top of the camera queries.
 */
package com.solrolix.webrtcmanager.manager.helper.enumerator

import org.webrtc.Camera2Enumerator

interface IEnumeratorHandler : ICameraEnumeratorHandler {
    val enumerator: Camera2Enumerator
}
