/*
 * Hands the given coroutine scope to the presenter, so its join-stream setting subscription lives
 * in that scope.
 */
package com.dorvario.teams.screens.content.chat.stream.stream

import kotlinx.coroutines.CoroutineScope

class SubscribeJoinStreamSetting(private val presenter: TeamStreamBottomSheetPresenter) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        presenter.subscribeOnJoinStreamSetting(coroutineScope)
    }
}
