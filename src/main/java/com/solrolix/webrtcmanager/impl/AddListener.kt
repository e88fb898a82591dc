package com.solrolix.webrtcmanager.impl

/**
 * The listener type is bounded by the Listener marker interface.
 */
interface AddListener<L : Listener> {
    /**
     * Set the listener for the instance.
     *
     * @param listener The listener you want to set
     */
    fun addListener(listener: L)
}
