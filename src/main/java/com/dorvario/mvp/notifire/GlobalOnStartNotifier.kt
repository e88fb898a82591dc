/*
 * Broadcasts an on-start event to every added listener in the order they were added; adding one
 * twice calls it twice, and removeListener drops only the first match.
 */
package com.dorvario.mvp.notifire

import javax.inject.Inject

class GlobalOnStartNotifier @Inject constructor() {
    private var listeners = mutableListOf<OnStartListener>()

    fun notifyListeners() {
        listeners.forEach { it.onStartGlobal() }
    }

    fun addListener(listener: OnStartListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: OnStartListener) {
        listeners.remove(listener)
    }

    interface OnStartListener {
        fun onStartGlobal()
    }
}
