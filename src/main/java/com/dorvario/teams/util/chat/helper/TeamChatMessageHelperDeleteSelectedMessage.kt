/*
 * Deletes one chat message by its id through the team delete use case, and logs any failure and
 * reports it to Crashlytics.
 */
package com.dorvario.teams.util.chat.helper

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamDeleteMessageUseCase
import timber.log.Timber

internal suspend fun TeamChatMessageHelper.deleteSelectedMessageFromChat(messageId: Int) {
    // The success handler is empty, so nothing on screen changes here.
    teamDeleteMessageUseCase(TeamDeleteMessageUseCase.Params(messageId)).handle(
        {},
        {
            Timber.e(it)
            FirebaseCrashlytics.getInstance().recordException(it)
        },
    )
}
