/*
 * Works like the plain message delete callback, but for messages with attachments: the touched
 * model's message id goes to the presenter's delete dialog.
 */
package com.dorvario.teams.screens.content.chat.chat

import com.dorvario.teams.adapters.chat.TeamChatMessageListWithAttachmentItemModel_

internal class TouchCallbackWithAttachmentDeleteMessage(
    private val fragment: TeamChatMessageFragment
) : (TeamChatMessageListWithAttachmentItemModel_) -> Unit {
    override fun invoke(message: TeamChatMessageListWithAttachmentItemModel_) {
        fragment.presenter.showDeleteMessageDialog(message.messageId())
    }
}
