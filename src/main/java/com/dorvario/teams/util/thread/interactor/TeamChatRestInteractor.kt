/*
 * Marks a team chat as read after a fixed wait, and sends follow or unfollow requests for chat
 * messages, reporting any follow failure to a listener. init must be called first: it keeps the
 * caller's coroutine context as a scope and stores the listener. Reading runs inside the caller's
 * own coroutine, while follow requests are launched in the stored scope.
 */
package com.dorvario.teams.util.thread.interactor

import com.dorvario.domain.usecase.chat.team.request.chat.TeamFollowMessageUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.TeamChatMessageListSubscribableUseCase
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.teams.R
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class TeamChatRestInteractor @Inject constructor(
    private val teamChatMessageListSubscribableUseCase: TeamChatMessageListSubscribableUseCase,
    private val teamFollowMessageUseCase: TeamFollowMessageUseCase,
) {

    companion object {
        /**
         * Wait in milliseconds (3000, so three seconds) before runChatReadFun marks the chat as
         * read.
         */
        private const val DELAY_FOR_READ_CHAT = 3000L
    }

    interface Listener {
        suspend fun errorSetFollowed()

        fun showSnackbar(idStringRes: Int, duration: ShowSnackbarDuration)
    }

    private var coroutineScope: CoroutineScope? = null

    private var listener: Listener? = null

    suspend fun init(
        listener: Listener,
    ) {
        // The scope takes the caller's context, including its Job, so launched follow requests are
        // cancelled when the coroutine that called init is cancelled.
        coroutineScope = CoroutineScope(coroutineContext)
        this.listener = listener
    }

    /**读取聊天*/
    suspend fun runChatReadFun(chatId: Int) {
        // 먼저 대기하고
        delay(DELAY_FOR_READ_CHAT)
        // 대기 후 대화를 읽은 것으로 처리
        teamChatMessageListSubscribableUseCase.readChat(chatId = chatId).onFailure { t ->
            Timber.e(t)
        }
    }

    /**收藏 - 실패시 콜백*/
    fun followChat(
        chatId: Int,
        isFollowed: Boolean,
    ) {
        launchIO {
            // On failure the listener first reverts the follow state, then shows a short snackbar;
            // with no listener set, the error is only logged.
            teamFollowMessageUseCase.invoke(
                params = TeamFollowMessageUseCase.Params(
                    chatId = chatId,
                    isFollowed = isFollowed,
                ),
            ).handle(
                onError = { e ->
                    // 실패시 복구
                    listener?.errorSetFollowed()
                    listener?.showSnackbar(
                        idStringRes = R.string.thread_error_follow,
                        duration = ShowSnackbarDuration.SHORT,
                    )
                    Timber.e(e)
                },
            )
        }
    }

    /**
     * Returns null, and the block never runs, when init has not set a scope.
     */
    private fun launchIO(block: suspend CoroutineScope.() -> Unit): Job? {
        return coroutineScope?.launch(block = block)
    }
}
