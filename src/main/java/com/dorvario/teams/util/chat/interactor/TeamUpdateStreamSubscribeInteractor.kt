/*
 * Subscribes to a stream of chat id lists and passes each emitted list to a registered listener.
 * init stores the listener first and then starts collection, and a failed subscription is only
 * logged.
 */
package com.dorvario.teams.util.chat.interactor

import com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnCurrentRunStreamListUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.coroutineContext

class TeamUpdateStreamSubscribeInteractor @Inject constructor(
    private val teamSubscribeOnCurrentRunStreamListUseCase: TeamSubscribeOnCurrentRunStreamListUseCase,
) {
    /**
     * Read on every emission, so calling init again redirects existing collections and also starts
     * another one.
     */
    private var listener: Listener? = null

    interface Listener {
        suspend fun onChatWithStream(chatWithStreamList: List<Int>)
    }

    suspend fun init(listener: Listener) {
        this.listener = listener
        // The new coroutine is a child of the caller's job, so init returns at once but collection
        // is cancelled along with the caller.
        CoroutineScope(coroutineContext).launch {
            subscribeOnCurrentRunStreamList(this)
        }
    }

    private fun subscribeOnCurrentRunStreamList(scope: CoroutineScope) {
        scope.launch {
            val result = teamSubscribeOnCurrentRunStreamListUseCase(Unit)
            // collect suspends for as long as the flow emits; while the listener is null, lists
            // are dropped.
            result.handle(
                onSuccess = {
                    it.collect { list ->
                        listener?.onChatWithStream(list)
                    }
                },
                onError = { Timber.e(it) },
            )
        }
    }
}
