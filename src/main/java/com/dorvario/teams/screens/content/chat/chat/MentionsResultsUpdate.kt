/*
 * Passes user search results for a mention query token straight to the presenter's view state.
 */
package com.dorvario.teams.screens.content.chat.chat

import com.linkedin.android.spyglass.tokenization.QueryToken
import com.dorvario.domain.entity.common.user.UserEntity

internal suspend fun updateMentionResults(presenter: TeamChatMessagePresenter, queryToken: QueryToken, result: List<UserEntity>) {
    presenter.viewState.onUserMentionResults(queryToken, result)
}
