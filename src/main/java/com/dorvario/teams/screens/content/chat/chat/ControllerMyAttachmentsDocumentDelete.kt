/*
 * Forwards a tapped document from the user's own attachments to the presenter's delete handler, as
 * a (MyAttachment) -> Unit callback.
 */
package com.dorvario.teams.screens.content.chat.chat

import com.dorvario.teams.util.chat.helper.TeamChatMessageHelper.MyAttachment

internal class ControllerMyAttachmentsDocumentDelete(
    private val presenter: TeamChatMessagePresenter
) : (MyAttachment) -> Unit {
    override fun invoke(attachment: MyAttachment) {
        presenter.onClickDeleteMyAttachment(attachment)
    }
}
