/*
 * Wrapper that builds a KeyboardHandler for the given activity and forwards add, remove and hide
 * calls to it; Listener is the contract KeyboardHandler implements.
 */
package com.dorvario.mvp.util.keyboard

import android.app.Activity

import kotlinx.coroutines.flow.Flow

class KeyboardHandlerListener(mainActivity: Activity) {

    interface Listener {
        fun addListener()
        fun removeListener()
        fun getUsableHeightFlow() : Flow<Int?>
        fun onHide()
    }

    /**
     * Constructing it looks up the activity's content container immediately.
     */
    private var listener: Listener = KeyboardHandler(mainActivity)

    fun addListener() {
        listener.addListener()
    }

    fun removeListener() {
        listener.removeListener()
    }

    fun hide() {
        listener.onHide()
    }
}
