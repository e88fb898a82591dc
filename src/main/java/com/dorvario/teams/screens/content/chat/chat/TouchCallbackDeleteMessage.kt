/*
 * Takes a touched plain message model and sends its message id to the presenter, which shows the
 * delete dialog.
 */
package com.dorvario.teams.screens.content.chat.chat

import com.dorvario.teams.adapters.chat.TeamChatMessageListItemModel_

internal class TouchCallbackDeleteMessage(
    private val fragment: TeamChatMessageFragment
) : (TeamChatMessageListItemModel_) -> Unit {
    override fun invoke(message: TeamChatMessageListItemModel_) {
        fragment.presenter.showDeleteMessageDialog(message.messageId())
    }
}
