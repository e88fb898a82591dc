/*
 * Runs team-chat thread requests in the background and reports results to a listener. init must
 * run first: it builds a coroutine scope from the caller's coroutine context and stores the
 * listener, and both later actions launch into that scope. One action loads the message a thread
 * would start from before the thread exists and passes it on as a one-message list. The other
 * creates a thread and reports its id, or shows a short snackbar on failure. Errors are logged
 * with Timber.
 */
package com.dorvario.teams.util.thread.interactor

import com.dorvario.domain.entity.message.ChatMessageFillingEntity
import com.dorvario.domain.usecase.chat.team.request.thread.local.TeamThreadListSubscribableUseCase
import com.dorvario.domain.usecase.chat.team.request.thread.params.TeamCreateThreadParams
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.thread.TeamSubscribeOnFirstThreadMessageUseCase
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.teams.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class TeamThreadRestInteractor @Inject constructor(
    private val teamThreadListSubscribableUseCase: TeamThreadListSubscribableUseCase,
    private val teamSubscribeOnFirstThreadMessageUseCase: TeamSubscribeOnFirstThreadMessageUseCase,
) {

    /**
     * Null until init runs, and while it is null launchCoroutine starts nothing.
     */
    private var coroutineScope: CoroutineScope? = null
    private var listener: Listener? = null

    interface Listener {
        fun showSnackbar(idStringRes: Int, duration: ShowSnackbarDuration)

        fun onMessageList(messageList: ChatMessageFillingEntity)
        fun onCreateThread(threadId: Int)
    }


    suspend fun init(listener: Listener?) {
        // The scope reuses the caller's context, including its Job, so work launched here is
        // cancelled along with the caller's coroutine.
        coroutineScope = CoroutineScope(currentCoroutineContext())
        this.listener = listener
    }

    fun getFirstMessageWhenThreadNotCreated(messageId: Int) {
        launchCoroutine {
            val resFirstMessageWhenThreadNotCreated = teamSubscribeOnFirstThreadMessageUseCase(
                TeamSubscribeOnFirstThreadMessageUseCase.Params.ThreadNotCreated(
                    messageId
                )
            )

            resFirstMessageWhenThreadNotCreated.handle(
                onSuccess = { messageFlow ->
                    messageFlow.first().apply {
                        listener?.onMessageList(
                            ChatMessageFillingEntity(
                                chatId = chatId,
                                chatMessageList = listOf(this),
                                systemChatMessageList = emptyList(),
                                totalMessageCount = 1
                            )
                        )
                    }
                },
                onError = { Timber.e(it) }
            )
        }
    }


    fun createThread(messageId: Int) {
        launchCoroutine {
            val resCreateThread = teamThreadListSubscribableUseCase.createThread(
                TeamCreateThreadParams(
                    messageId
                )
            )

            // The success value is the id of the new thread.
            resCreateThread.onSuccess {
                listener?.onCreateThread(it)
            }.onFailure {
                listener?.showSnackbar(
                    R.string.thread_error_create_thread,
                    ShowSnackbarDuration.SHORT
                )
                Timber.e(it)
            }
        }
    }


    private fun launchCoroutine(
        block: suspend CoroutineScope.() -> Unit
    ): Job? {
        // Returns null without running block when init has not been called.
        return coroutineScope?.launch(block = block)
    }

}
