/*
 * Subscribes one chat to a stream of typing-member names and passes each value to a listener. init
 * stores the listener and launches a coroutine in the caller's context, which starts both
 * subscriptions. The typing subscription gets a flow from its use case and forwards each string to
 * the listener stored at that moment. Failures are logged with Timber.
 */
package com.dorvario.teams.util.thread.interactor

import com.dorvario.domain.usecase.chat.team.request.chat.typing.TeamSubscribeOnMemberTypingWithoutMeHowTextUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.TeamSubscribeOnChatMessageListUseCase
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/* <------------------------->
 * Managers of threads that perform functions related to chat messages
 * <------------------------>*/

class TeamChatMessageSubscribeInteractor @Inject constructor(
    private val teamSubscribeOnChatMessageListUseCase: TeamSubscribeOnChatMessageListUseCase,
    private val teamSubscribeOnMemberTypingWithoutMeHowTextUseCase: TeamSubscribeOnMemberTypingWithoutMeHowTextUseCase,
) {
    /**
     * This is read on every emission, so a later init call redirects further names, and a null
     * listener drops them.
     */
    private var listener: Listener? = null

    interface Listener {
        fun setTypingMemberNames(typingMemberNames: String)
    }

    suspend fun init(listener: Listener?, chatId: Int) {
        this.listener = listener
        // The scope reuses the caller's context and Job, so the launched work is cancelled
        // together with the caller.
        val subscribeScope = CoroutineScope(coroutineContext)
        subscribeScope.launch {
            subscribeOnMessageData(this, chatId)
            subscribeOnMemberTyping(this, chatId)

        }
    }

    private fun subscribeOnMemberTyping(scope:CoroutineScope, chatId: Int) {
        // This runs in its own child coroutine, so the suspending collect does not hold up other
        // work in the scope.
        scope.launch {
            val params = TeamSubscribeOnMemberTypingWithoutMeHowTextUseCase.Params(chatId)
            val result = teamSubscribeOnMemberTypingWithoutMeHowTextUseCase.invoke(params)
            result.handle(
                onSuccess = {
                    it.collect { typingMemberNames ->
                        listener?.setTypingMemberNames(typingMemberNames)
                    }
                },
                onError = {exception ->
                    Timber.e(exception)
                }
            )
        }
    }

    private fun subscribeOnMessageData(scope:CoroutineScope, chatId: Int){

    }
}
