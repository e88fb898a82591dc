/*
 * Passes a close-team-stream-bottom-sheet request on to the Listener it was built with.
 */
package com.dorvario.calls.navigation.call

class CustomersNavigationCallListener(
    private val listener: Listener
) {

    fun closeTeamStreamBottomSheet() {
        listener.closeTeamStreamBottomSheet()
    }

    interface Listener {

        fun closeTeamStreamBottomSheet()
    }
}
