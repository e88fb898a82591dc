/*
 * Relays a request to open the login container screen to the wrapped Listener.
 */
package com.dorvario.main.navigation.call

class MainNavigationCallListener(
    private val listener: Listener
) {

    interface Listener {
        fun openLoginContainerScreen()
    }

    fun openLoginContainerScreen() {
        listener.openLoginContainerScreen()
    }
}
