/*
 * Manager listener type, which also receives log output through Logcat.
 */
package com.solrolix.webrtcmanager.manager

import com.solrolix.webrtcmanager.impl.Listener
import com.solrolix.webrtcmanager.manager.logcat.Logcat

interface IWebRtcManagerListener : Listener, Logcat
