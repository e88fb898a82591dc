/*
 * Sends a tapped user mention to the fragment, not the presenter, as a (UserMention) -> Unit
 * callback.
 */
package com.dorvario.teams.screens.content.chat.chat

import com.dorvario.teams.util.usermention.UserMention

internal class ControllerUserMentionClick(
    private val fragment: TeamChatMessageFragment
) : (UserMention) -> Unit {
    override fun invoke(mention: UserMention) {
        fragment.onClickUserMention(mention)
    }
}
