/*
 * Extends raw stats requests with typed audio readings; because T's bound names T itself, each
 * result keeps its concrete type.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.stats.stats

import com.solrolix.webrtcmanager.manager.helper.stream.stats.impl.IGetStatsConnectionListener
import com.solrolix.webrtcmanager.manager.helper.stream.stats.value.AudioValue

interface IStatsConnectionListener : IGetStatsConnectionListener {

    fun <T : AudioValue<T>> getAudioValue(type: Class<T>, callback: (streamId: String, value: T) -> Unit)
}
