/*
 * Global relay to the single registered Logcat; with none set, every call does nothing.
 */
package com.solrolix.webrtcmanager.manager.logcat

internal object LogcatListener {
    var listener: Logcat? = null

    /**
     * Each non-verbose level also forwards to onVerbose, so a listener overriding onVerbose
     * receives all messages.
     */
    fun e(error: Throwable) {
        listener?.onError(error)
        v(error)
    }

    fun w(warning: Throwable) {
        listener?.onWarning(warning)
        v(warning)
    }

    fun w(warning: String) {
        listener?.onWarning(warning)
        v(warning)
    }

    fun d(debug: String) {
        listener?.onDebug(debug)
        v(debug)
    }

    fun i(info: String) {
        listener?.onInfo(info)
        v(info)
    }

    fun v(verbose: Throwable) {
        listener?.onVerbose(verbose)
    }

    fun v(verbose: String) {
        listener?.onVerbose(verbose)
    }

    fun dispose() {
        listener = null
    }
}
