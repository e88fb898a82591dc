/*
 * Wraps the presenter's attachment-click handler as an (AttachmentEntity) -> Unit function value
 * and passes each clicked attachment through unchanged.
 */
package com.dorvario.teams.screens.content.chat.chat

import com.dorvario.domain.entity.chat.team.AttachmentEntity

internal class ControllerChatAttachmentClick(
    private val presenter: TeamChatMessagePresenter
) : (AttachmentEntity) -> Unit {
    override fun invoke(attachment: AttachmentEntity) {
        presenter.onClickAttachment(attachment)
    }
}
