/*
 * After a successful send, re-enables the button, empties the input field and attachments, then
 * scrolls to the last message.
 */
package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity

internal suspend fun TeamChatMessageHelper.sendMessageSuccess(entity: TeamChatMessageEntity) {
    listener?.enableSendMessageBtn(true)
    listener?.clearSendMessageField()
    teamChatMyAttachmentHelper.clearMyAttachments()
    listener?.scrollToLastPosition()
}
