/*
 * Stats handler listener combining Logcat and Listener, adding no members.
 */
package com.solrolix.webrtcmanager.manager.helper.stream.stats

import com.solrolix.webrtcmanager.impl.Listener
import com.solrolix.webrtcmanager.manager.logcat.Logcat

interface IStreamStatsConnectionHandlerListener : Logcat, Listener {

}
