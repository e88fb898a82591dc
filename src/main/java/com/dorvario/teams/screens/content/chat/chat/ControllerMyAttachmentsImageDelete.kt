/*
 * Forwards a tapped image to the same presenter delete handler the document controller uses, so
 * both kinds share one delete path.
 */
package com.dorvario.teams.screens.content.chat.chat

import com.dorvario.teams.util.chat.helper.TeamChatMessageHelper.MyAttachment

internal class ControllerMyAttachmentsImageDelete(
    private val presenter: TeamChatMessagePresenter
) : (MyAttachment) -> Unit {
    override fun invoke(attachment: MyAttachment) {
        presenter.onClickDeleteMyAttachment(attachment)
    }
}
