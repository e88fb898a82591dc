/*
 * Contract for creating streams from a connection type, disposing them by id, assigning render
 * surfaces and querying per-stream extra info. iceServerList holds the servers passed to streams
 * created afterwards, and dispose tears the whole handler down.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.handler.stream

import com.solrolix.webrtcmanager.connection.signaling.IceServer
import com.solrolix.webrtcmanager.connection.type.ConnectionType
import com.solrolix.webrtcmanager.impl.Disposable
import com.solrolix.webrtcmanager.manager.helper.stream.entity.SurfaceEntity
import com.solrolix.webrtcmanager.manager.helper.stream.storage.restructuring.IRestructuringStreamSurfaceListener

interface IStreamHandler : Disposable {
    var iceServerList: List<IceServer>

    fun createStream(connectionType: ConnectionType)
    fun disposeStream(id: String)
    fun setSurfaceList(surfaceEntityList: List<SurfaceEntity>)
    fun getAddingInfo(streamId: String): Any?
    fun setRestructuringSurfaceListener(listener: IRestructuringStreamSurfaceListener)
}
