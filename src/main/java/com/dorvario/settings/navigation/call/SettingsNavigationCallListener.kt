/*
 * Forwards the login-container navigation request straight to the supplied Listener
 * implementation.
 */
package com.dorvario.settings.navigation.call

class SettingsNavigationCallListener(
    private val listener: Listener
) {
    fun openLoginContainerScreen() {
        listener.openLoginContainerScreen()
    }

    interface Listener{
        fun openLoginContainerScreen()
    }
}
