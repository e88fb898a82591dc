/*
 * Forwards a request to open the main container screen to the wrapped Listener.
 */
package com.dorvario.login.navigation.call

class LoginNavigationCallListener(
    private val listener: Listener
) {

    interface Listener {
        fun openMainContainerScreen()
    }

    fun openMainContainerScreen() {
        listener.openMainContainerScreen()
    }
}
