/*
 * Reports a failed chat rename by showing an error snackbar and logging the exception.
 */
package com.dorvario.teams.screens.content.chat.info

import com.dorvario.teams.R

import timber.log.Timber

suspend fun renameChatFailure(presenter: TeamChatInfoPresenter, e: Exception) {
    presenter.showSnackbar(R.string.chat_info_error_rename_chat)
    Timber.e(e)
}
