/*
 * Scrolls the fragment to its last position, but only while the fragment's first-load flag is
 * still set.
 */
package com.dorvario.teams.screens.content.chat.chat

internal class ControllerChatFirstLoadScroll(
    private val fragment: TeamChatMessageFragment
) : () -> Unit {
    override fun invoke() {
        if (fragment.isFirstMessageListLoad) {
            // The flag is cleared before scrolling, so later list loads never scroll again.
            fragment.isFirstMessageListLoad = false
            fragment.scrollToLastPosition()
        }
    }
}
