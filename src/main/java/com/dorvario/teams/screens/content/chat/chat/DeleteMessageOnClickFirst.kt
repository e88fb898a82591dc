/*
 * Deletes a message by id through the presenter's message helper.
 */
package com.dorvario.teams.screens.content.chat.chat

internal suspend fun deleteMessageOnClickFirst(
    presenter: TeamChatMessagePresenter, messageId: Int
) {
    presenter.teamChatMessageHelper.deleteSelectedMessage(messageId)
}
