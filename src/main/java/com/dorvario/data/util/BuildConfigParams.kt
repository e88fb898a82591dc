package com.dorvario.data.util

object BuildConfigParams {
    /**
     * Subfolder name under the public Pictures and Downloads directories used by these save
     * helpers.
     */
    var appName: String = ""

    /**
     * The server settings (res/values/server.xml), set at the start: the REST base URL, the
     * Socket.IO URL and the media storage URL (ending in /api/media-storage).
     */
    var serverUrl: String = ""
    var socketUrl: String = ""
    var mediaUrl: String = ""
}
