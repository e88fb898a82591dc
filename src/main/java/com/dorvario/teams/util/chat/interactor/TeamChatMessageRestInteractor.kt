/*
 * Connects a team chat screen to its chat use cases: typing notices, sending, editing and deleting
 * messages, fetching one message and loading a chat's message list. Call init first from a
 * coroutine, because it turns the caller's context into a scope and stores the listener. The
 * typing, send, edit and delete actions launch on that scope with the IO dispatcher. Their
 * outcomes reach the screen through the result's handle callbacks, which toggle the send button,
 * clear input or show a snackbar. getMessage and loadMessageList instead suspend in the caller and
 * return their values directly.
 */
package com.dorvario.teams.util.chat.interactor

import androidx.annotation.StringRes
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorvario.domain.entity.chat.ChatMessageEntity
import com.dorvario.domain.usecase.chat.team.request.chat.TeamTypingMessageUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamDeleteMessageUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamEditMessageUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamSendMessageUseCase
import com.dorvario.domain.usecase.chat.team.request.message.params.TeamGetChatMessageListParams
import com.dorvario.domain.usecase.chat.team.request.message.params.TeamSubscribeOnChatMessageParams
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.TeamChatMessageListSubscribableUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.TeamSubscribeOnChatMessageUseCase
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.teams.R
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class TeamChatMessageRestInteractor @Inject constructor(
    private val teamTypingMessageUseCase: TeamTypingMessageUseCase,
    private val teamChatMessageListSubscribableUseCase: TeamChatMessageListSubscribableUseCase,
    private val teamSubscribeOnChatMessageUseCase: TeamSubscribeOnChatMessageUseCase,
    private val teamSendMessageUseCase: TeamSendMessageUseCase,
    private val teamDeleteMessageUseCase: TeamDeleteMessageUseCase,
    private val teamEditMessageUseCase: TeamEditMessageUseCase,
) {

    /**
     * Stays null until init runs, and while it is null launchIO launches nothing, so the typing,
     * send, edit and delete calls have no effect.
     */
    private var coroutineScope: CoroutineScope? = null
    /**
     * Every use is a safe call, so with no listener set the use cases still run but the screen
     * gets no updates.
     */
    private var listener: Listener? = null

    /**
     * The screen implements these callbacks; they are called from handle callbacks inside
     * coroutines started with Dispatchers.IO.
     */
    interface Listener {
        fun clearSendMessageField()
        fun clearMyAttachments()
        fun enableSendMessageBtn(isEnable: Boolean)
        fun scrollToLastPosition()
        fun showSnackbar(
            @StringRes idStringRes: Int,
            formatArgs: Array<String>,
            duration: ShowSnackbarDuration = ShowSnackbarDuration.SHORT,
        )
    }

    suspend fun init(listener: Listener) {
        // The scope takes the caller's Job, so every coroutine started by launchIO is a child of
        // the caller and is cancelled along with it.
        this.coroutineScope = CoroutineScope(coroutineContext)
        this.listener = listener
    }

    fun typingMessage(chatId: Int) {
        // Failures here are only logged, with no snackbar and no Crashlytics record.
        launchIO {
            val useCaseResult = teamTypingMessageUseCase(
                TeamTypingMessageUseCase.Params(
                    chatId = chatId
                )
            )

            useCaseResult.handle(
                onError = {
                    Timber.e(it)
                }
            )
        }
    }

    fun sendMessage(
        chatId: Int,
        text: String,
        attachmentList: List<TeamSendMessageUseCase.Params.MyAttachmentParams>
    ) {
        launchIO {
            val useCaseResult = teamSendMessageUseCase(
                params = TeamSendMessageUseCase.Params(
                    chatId = chatId,
                    text = text,
                    attachmentList = attachmentList,
                )
            )
            // Both branches re-enable the send button so the user can act again. Success also
            // clears the text and attachments and scrolls to the last position, while an error
            // shows a snackbar with no format arguments.
            useCaseResult.handle(
                onSuccess = {
                    listener?.enableSendMessageBtn(isEnable = true)
                    listener?.clearSendMessageField()
                    listener?.clearMyAttachments()
                    listener?.scrollToLastPosition()
                },
                onError = {
                    listener?.enableSendMessageBtn(isEnable = true)
                    listener?.showSnackbar(
                        idStringRes = R.string.chat_error_send_message,
                        formatArgs = emptyArray()
                    )
                    Timber.e(it)
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            )
        }
    }

    fun editMessage(
        messageId: Int,
        text: String,
        attachmentToDeleteList: List<Int>,
        attachmentToAddList: List<TeamSendMessageUseCase.Params.MyAttachmentParams>
    ) {
        launchIO {
            val useCaseResult = teamEditMessageUseCase(
                params = TeamEditMessageUseCase.Params(
                    messageId = messageId,
                    text = text,
                    attachmentToDeleteList = attachmentToDeleteList,
                    attachmentToAddList = attachmentToAddList,
                )
            )
            // Same handling as sendMessage, except that success does not scroll to the last
            // position.
            useCaseResult.handle(
                onSuccess = {
                    listener?.enableSendMessageBtn(isEnable = true)
                    listener?.clearSendMessageField()
                    listener?.clearMyAttachments()
                },
                onError = {
                    listener?.enableSendMessageBtn(isEnable = true)
                    listener?.showSnackbar(
                        idStringRes = R.string.chat_error_edit_message,
                        formatArgs = emptyArray()
                    )
                    Timber.e(it)
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            )
        }
    }

    /**
     * Runs in the caller's coroutine rather than through launchIO, so it works before init. It
     * suspends until the message flow emits once and returns that value, or returns null when the
     * use case reports an error.
     */
    suspend fun getMessage(
        messageId: Int
    ): ChatMessageEntity? {
        val params = TeamSubscribeOnChatMessageParams(
            messageId = messageId
        )

        val useCaseResult = teamSubscribeOnChatMessageUseCase(params)
        return useCaseResult.handle(
            onSuccess = { dataFlow ->
                dataFlow.first()
            },
            onError = {
                Timber.e(it)
                null
            }
        )
    }

    fun deleteSelectedMessage(messageId: Int) {
        launchIO {
            val useCaseResult = teamDeleteMessageUseCase.invoke(
                TeamDeleteMessageUseCase.Params(messageId)
            )
            // Success updates nothing on screen; only failures are logged and recorded.
            useCaseResult.handle(
                onSuccess = {
                },
                onError = {
                    Timber.e(it)
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            )
        }
    }

    /**
     * Dispatchers.IO replaces the dispatcher from the captured context while keeping its Job as
     * parent. It returns the launched Job, or null when init has not run yet.
     */
    private fun launchIO(block: suspend CoroutineScope.() -> Unit) = coroutineScope?.launch(
        context = Dispatchers.IO,
        block = block
    )

    suspend fun loadMessageList(
        chatId: Int
    ): Boolean {
        val params = TeamGetChatMessageListParams(
            chatId = chatId
        )
        // getOrElse unwraps a Kotlin Result. On failure the error is logged and true is returned,
        // so the caller gets the same value it gets from the loader's true result.
        return teamChatMessageListSubscribableUseCase.loadChatMessageList(params = params).getOrElse {
            Timber.e(it)
            true
        }
    }
}
