/*
 * Bridges two domain subscriptions, one to a thread and one to that thread's message list, to a
 * single Listener. init must be called first, because it stores the scope and the listener;
 * subscribe calls made before it launch nothing. Each subscribe call starts its own collecting
 * coroutine, so calling one twice with the same id collects twice. Use-case errors are only
 * logged.
 */
package com.dorvario.teams.util.thread.interactor

import com.dorvario.domain.entity.chat.team.thread.TeamThreadEntity
import com.dorvario.domain.entity.message.ChatMessageFillingEntity
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.thread.TeamSubscribeOnThreadMessageListUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.thread.local.TeamSubscribeOnThreadUseCase
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class TeamThreadSubscribeInteractor @Inject constructor(
    private val teamSubscribeOnThreadUseCase: TeamSubscribeOnThreadUseCase,
    private val teamSubscribeOnThreadMessageListUseCase: TeamSubscribeOnThreadMessageListUseCase
) {

    private var coroutineScope: CoroutineScope? = null
    private var listener: Listener? = null

    // Subscriptions run in the caller's coroutine context
    suspend fun init(listener: Listener) {
        // Launched collections become children of the caller's Job, so cancelling the caller stops
        // them, and the caller does not complete while they still run.
        coroutineScope = CoroutineScope(coroutineContext)
        this.listener = listener
    }

    fun subscribeOnThread(threadId: Int) {
        launchCoroutine {
            // The listener field is read on every emission, so calling init again sends values
            // from already-running flows to the new listener.
            teamSubscribeOnThreadUseCase(
                TeamSubscribeOnThreadUseCase.Params(threadId)
            ).handle(
                onSuccess = { flow -> flow.collect { listener?.onThread(it) } },
                onError = { Timber.e(it) }
            )
        }
    }

    fun subscribeOnMessageList(threadId: Int) {
        launchCoroutine {
            teamSubscribeOnThreadMessageListUseCase(
                TeamSubscribeOnThreadMessageListUseCase.Params(threadId)
            ).handle(
                onSuccess = { flow -> flow.collect { listener?.onMessageList(it) } },
                onError = { Timber.e(it) }
            )
        }
    }

    /**
     * onThread may suspend, which pauses that flow's collection until it returns; onMessageList
     * cannot suspend.
     */
    interface Listener {
        suspend fun onThread(thread: TeamThreadEntity)
        fun onMessageList(messageList: ChatMessageFillingEntity)
    }

    // Does nothing until init has been called
    private fun launchCoroutine(
        block: suspend CoroutineScope.() -> Unit
    ): Job? = coroutineScope?.launch { block() }


}
