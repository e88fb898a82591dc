package com.solrolix.webrtcmanager.manager

import com.solrolix.webrtcmanager.impl.AddListener
import com.solrolix.webrtcmanager.impl.Disposable
import com.solrolix.webrtcmanager.manager.helper.enumerator.ICameraEnumeratorHandler
import com.solrolix.webrtcmanager.manager.helper.stream.handler.signaling.IStreamSignalingHandler
import com.solrolix.webrtcmanager.manager.helper.stream.handler.stream.IStreamHandler
import com.solrolix.webrtcmanager.manager.helper.stream.statecontrol.IStreamControlHandler
import com.solrolix.webrtcmanager.manager.helper.stream.stats.IStreamStatsConnectionHandler

/**
 * Each handler below is a fixed property, so the same instance is returned on every access.
 */
interface IWebRtcManager : AddListener<IWebRtcManagerListener>, Disposable {
    /**
     * A get method to access the CameraEnumeratorHandler
     */
    val cameraEnumeratorHandler: ICameraEnumeratorHandler

    /**
     * A get method to access the StreamControlHandler
     */
    val streamControlHandler: IStreamControlHandler

    /**
     * A get method to access the StreamHandler
     */
    val streamHandler: IStreamHandler

    /**
     * A get method to access the StreamSignalingHandler
     */
    val streamSignalingHandler: IStreamSignalingHandler

    /**
     * A get method to access the StreamStatsConnectionHandler
     */
    val streamStatsConnectionHandler: IStreamStatsConnectionHandler
}
