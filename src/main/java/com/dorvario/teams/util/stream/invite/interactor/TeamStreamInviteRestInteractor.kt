/*
 * Sends stream-invite accept and cancel requests for a chat id and reports each outcome to one
 * registered Listener. Call init first, because results that arrive with no listener set are
 * dropped. Each request method launches a child coroutine on Dispatchers.IO and returns without
 * waiting, so the outcome comes only through the callbacks.
 */
package com.dorvario.teams.util.stream.invite.interactor

import com.dorvario.domain.usecase.stream.request.invite.TeamAcceptInviteToStreamUseCase
import com.dorvario.domain.usecase.stream.request.invite.TeamCancelInviteToStreamUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import timber.log.Timber

class TeamStreamInviteRestInteractor @Inject constructor(
    private val teamAcceptInviteToStreamUseCase: TeamAcceptInviteToStreamUseCase,
    private val teamCancelInviteToStreamUseCase: TeamCancelInviteToStreamUseCase
) {

    /**
     * Receives each request's outcome; in the error path isSuccess is false and exception holds
     * the error.
     */
    interface Listener {

        suspend fun onAcceptInviteToStream(isSuccess: Boolean, exception: Exception?)
        suspend fun onCancelInviteToStream(isSuccess: Boolean, exception: Exception?)
    }

    /**
     * The listener is read when a result arrives, so a later init call also redirects results of
     * requests still in flight.
     */
    private var listener: Listener? = null

    fun init(listener: Listener) {

        this.listener = listener
    }

    //--------------------------------------------------
    // 초대 수락
    //--------------------------------------------------
    suspend fun acceptInviteToStream(
        chatId: Int
    ) {

        // The new scope reuses the caller's Job, so cancelling the calling coroutine also cancels
        // this request.
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {

            val result = teamAcceptInviteToStreamUseCase.invoke(
                params = TeamAcceptInviteToStreamUseCase.Params(
                    chatId = chatId
                )
            )
            // A successful call can still report isSuccess as false when the response's ok flag is
            // false; errors go to the listener and are then logged.
            result.handle(
                onSuccess = {
                    listener?.onAcceptInviteToStream(
                        isSuccess = it.ok,
                        exception = null
                    )
                },
                onError = {
                    listener?.onAcceptInviteToStream(
                        isSuccess = false,
                        exception = it
                    )
                    Timber.e(it)
                }
            )
        }
    }

    //--------------------------------------------------
    // 초대 취소
    //--------------------------------------------------
    suspend fun cancelInviteToStream(
        chatId: Int
    ) {

        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {

            val result = teamCancelInviteToStreamUseCase.invoke(
                params = TeamCancelInviteToStreamUseCase.Params(
                    chatId = chatId
                )
            )
            // This works like the accept flow: ok decides success, and errors reach the listener
            // before they are logged.
            result.handle(
                onSuccess = {
                    listener?.onCancelInviteToStream(
                        isSuccess = it.ok,
                        exception = null
                    )
                },
                onError = {
                    listener?.onCancelInviteToStream(
                        isSuccess = false,
                        exception = it
                    )
                    Timber.e(it)
                }
            )
        }
    }
}
