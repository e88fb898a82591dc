/*
 * Merges camera switching and media control into one interface for stream control.
 */
package com.solrolix.webrtcmanager.impl

import com.solrolix.webrtcmanager.connection.base.stream.StreamMediaControl
import com.solrolix.webrtcmanager.connection.type.local.stream.capturer.StreamSwitchCameraControl

interface StreamControl : StreamSwitchCameraControl,
    StreamMediaControl
