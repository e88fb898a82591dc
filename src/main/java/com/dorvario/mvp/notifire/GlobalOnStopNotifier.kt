/*
 * Broadcasts an on-stop event to each added listener in the order they were added; a listener
 * added twice is called twice, and removeListener removes just its first entry.
 */
package com.dorvario.mvp.notifire

import javax.inject.Inject

class GlobalOnStopNotifier @Inject constructor() {
    private var listeners = mutableListOf<OnStopListener>()

    fun notifyListeners() {
        listeners.forEach { it.onStopGlobal() }
    }

    fun addListener(listener: OnStopListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: OnStopListener) {
        listeners.remove(listener)
    }

    interface OnStopListener {
        fun onStopGlobal()
    }
}
