/*
 * Log receiver whose methods all default to no-ops, so implementers override only the levels they
 * need.
 */
package com.solrolix.webrtcmanager.manager.logcat

interface Logcat {

    fun onError(error: Throwable) {}
    fun onWarning(warning: Throwable) {}
    fun onWarning(warning: String) {}
    fun onDebug(debug: String) {}
    fun onInfo(info: String) {}
    fun onVerbose(verbose: Throwable) {}
    fun onVerbose(verbose: String) {}
}
