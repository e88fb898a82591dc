/*
 * Coordinates a team chat thread screen. It registers itself as the listener of the chat, thread
 * and message interactors and passes their results on to a screen Listener. The current thread
 * lives in a replaying shared flow that starts with null, so each action that needs a thread id
 * suspends on the first non-null value until a thread is fetched, created or subscribed to. init
 * must run first, inside a coroutine, because later launches use that coroutine's context; until
 * then the scope and listener are null and launched work and screen callbacks are dropped. The
 * init params decide whether an existing thread is opened or a new one is created from a message.
 */
package com.dorvario.teams.util.thread.helper

import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.domain.entity.chat.team.thread.TeamThreadEntity
import com.dorvario.domain.entity.message.ChatMessageFillingEntity
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamSendMessageUseCase
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.navigation.custom.router.CustomRouter
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment
import com.dorvario.teams.R
import com.dorvario.teams.util.chat.interactor.TeamChatMessageRestInteractor
import com.dorvario.teams.util.filling.TeamChatMessageFillingMapper
import com.dorvario.teams.util.params.TeamChatInitParams
import com.dorvario.teams.util.thread.interactor.TeamChatMessageSubscribeInteractor
import com.dorvario.teams.util.thread.interactor.TeamChatRestInteractor
import com.dorvario.teams.util.thread.interactor.TeamThreadRestInteractor
import com.dorvario.teams.util.thread.interactor.TeamThreadSubscribeInteractor

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class TeamThreadMessageHelper @Inject constructor(
    private val teamChatInitParams: TeamChatInitParams,
    private val router: CustomRouter,
    private val teamChatRestInteractor: TeamChatRestInteractor,
    private val teamThreadRestInteractor: TeamThreadRestInteractor,
    private val teamThreadSubscribeInteractor: TeamThreadSubscribeInteractor,
    private val teamChatMessageRestInteractor: TeamChatMessageRestInteractor,
    private val teamChatMessageSubscribeInteractor: TeamChatMessageSubscribeInteractor,
    private val teamChatMessageFillingMapper: TeamChatMessageFillingMapper
) : TeamChatRestInteractor.Listener,
    TeamThreadRestInteractor.Listener,
    TeamThreadSubscribeInteractor.Listener,
    TeamChatMessageRestInteractor.Listener,
    TeamChatMessageSubscribeInteractor.Listener {

    /**
     * Screen-side callbacks; the helper is the only caller shown and forwards to it through
     * nullable access.
     */
    interface Listener {
        fun enableSendMessageBtn(isEnable: Boolean)
        fun fillMessageList(messageList: List<ChatFillingItem>)
        fun clearSendMessageField()
        fun clearMyAttachments()
        fun scrollToLastPosition()
        fun setTypingMemberNames(typingMemberNames: String)
        fun cancelDeleteMessage()
        fun setSubtitle(text: String)
        fun setFollowed(isFollowed: Boolean)
        fun showSnackbar(
            idStringRes: Int,
            vararg formatArgs: String,
            duration: ShowSnackbarDuration = ShowSnackbarDuration.SHORT
        )
        fun showSnackbar(
            idStringRes: Int,
            duration: ShowSnackbarDuration = ShowSnackbarDuration.SHORT
        )
    }

    /**
     * Built from the context of the coroutine that ran init; null before init, so every
     * coroutineScope?.launch is skipped until then.
     */
    private var coroutineScope: CoroutineScope? = null
    private var listener: Listener? = null
    /**
     * Id of the latest emitted thread, kept so typingMessage can read it without suspending; null
     * until onThread first runs.
     */
    private var threadId: Int? = null
    /**
     * Set only by onCreateThread; after that, sendMessage no longer asks for a thread to be
     * created.
     */
    private var isThreadCreated = false

    /**
     * With replay 1 and DROP_OLDEST, emit never suspends and a new collector receives only the
     * latest thread.
     */
    private val threadFlow = MutableSharedFlow<TeamThreadEntity?>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).apply {
        // Fills the replay cache with null; threadNotNull drops it, so first() waits for a real
        // thread.
        tryEmit(null)
    }
    private val threadNotNull = threadFlow.filterNotNull()

    /**
     * The scopes below take the calling coroutine's context, job included, so cancelling that
     * coroutine cancels everything launched here.
     */
    suspend fun init(listener: Listener) {
        coroutineScope = CoroutineScope(currentCoroutineContext())
        this.listener = listener

        teamChatRestInteractor.init(this)
        teamThreadRestInteractor.init(this)
        teamThreadSubscribeInteractor.init(this)
        teamChatMessageRestInteractor.init(this)

        // Launched once the interactors are set up (it runs at once on another thread, and an
        // interactor does nothing before its init). The subscription is launched before the chat
        // state is checked, so its collector is in place when the thread is first fetched.
        CoroutineScope(currentCoroutineContext()).launch {
            subscribeOnThread(this)
            checkChatState()
        }
        // The message subscription needs the thread id as its chat id, so it waits for the first
        // thread.
        CoroutineScope(currentCoroutineContext()).launch {
            teamChatMessageSubscribeInteractor.init(
                listener = this@TeamThreadMessageHelper,
                chatId = threadNotNull.first().id
            )
        }

        runReadChat()
    }

    /**
     * Marks the chat as read once the first thread is known; until then the launch just suspends.
     */
    private fun runReadChat() {
        coroutineScope?.launch {
            teamChatRestInteractor.runChatReadFun(
                threadNotNull.first().id
            )
        }
    }

    /**
     * After subscribing to the first thread's messages it keeps collecting, so every later thread
     * update refreshes the subtitle and follow state; a thread with no chat shows an empty
     * subtitle.
     */
    private fun subscribeOnThread(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            teamThreadSubscribeInteractor.subscribeOnMessageList(
                threadNotNull.first().id
            )

            threadNotNull.collect { thread ->
                listener?.setSubtitle(
                    thread.chat?.name ?: ""
                )
                listener?.setFollowed(
                    thread.isFollowed
                )
            }
        }
    }

    /**
     * For CreateThread the subtitle comes from params and only the first message is fetched; for
     * OpenThread the thread subscription starts, which later reaches onThread and fills
     * threadFlow.
     */
    private fun checkChatState() {
        when (val params = teamChatInitParams) {
            is TeamChatInitParams.CreateThread -> {
                listener?.setSubtitle(params.chatName)
                teamThreadRestInteractor.getFirstMessageWhenThreadNotCreated(params.messageId)
            }

            is TeamChatInitParams.OpenThread -> {
                teamThreadSubscribeInteractor.subscribeOnThread(params.threadId)
            }
        }
    }

    /* TeamChatRestInteractor.Listener, TeamThreadRestInteractor.Listener */

    override fun onCreateThread(threadId: Int) {
        // The subscription leads to onThread, which releases every caller waiting on
        // threadNotNull, such as a pending send.
        isThreadCreated = true
        teamThreadSubscribeInteractor.subscribeOnThread(threadId)
    }

    /* TeamThreadSubscribeInteractor.Listener */

    override suspend fun onThread(thread: TeamThreadEntity) {
        // Stored before emitting, so typingMessage sees the id no later than flow collectors do.
        threadId = thread.id
        threadFlow.emit(thread)
    }

    /* TeamChatMessageSubscribeInteractor.Listener */

    override fun onMessageList(messageList: ChatMessageFillingEntity) {
        listener?.fillMessageList(
            teamChatMessageFillingMapper.getFillingMessageList(messageData = messageList, isThread = true)
        )
    }

    /* load messages */

    suspend fun loadMessageList(): Boolean {
        // Suspends until a thread is known, then returns the interactor's result.
        return teamChatMessageRestInteractor.loadMessageList(
            chatId = threadNotNull.first().id
        )
    }

    /* TeamChatMessageRestInteractor.Listener */

    override fun setTypingMemberNames(typingMemberNames: String) {
        listener?.setTypingMemberNames(typingMemberNames)
    }

    /* Functions */

    fun typingMessage() {
        // Nothing is sent before the first thread arrives, as the id is read without waiting.
        threadId?.let {
            teamChatMessageRestInteractor.typingMessage(it)
        }
    }

    fun sendMessage(
        message: String,
        attachmentList: List<TeamSendMessageUseCase.Params.MyAttachmentParams>
    ) {
        // This method never re-enables the button; that comes through enableSendMessageBtn.
        listener?.enableSendMessageBtn(false)

        // In CreateThread mode the send asks for the thread to be created; the launch below then
        // waits on threadNotNull until onCreateThread leads to onThread.
        if (!isThreadCreated) {
            when (val params = teamChatInitParams) {
                is TeamChatInitParams.CreateThread -> {
                    teamThreadRestInteractor.createThread(params.messageId)
                }

                is TeamChatInitParams.OpenThread -> { /* do nothing */
                }
            }
        }

        coroutineScope?.launch {
            teamChatMessageRestInteractor.sendMessage(
                chatId = threadNotNull.first().id,
                text = message,
                attachmentList = attachmentList
            )
        }
    }

    fun editMessage(
        messageId: Int,
        message: String,
        attachmentToDeleteList: List<Int>,
        attachmentToAddList: List<TeamSendMessageUseCase.Params.MyAttachmentParams>
    ) {
        listener?.enableSendMessageBtn(false)

        // Editing does not wait for a thread, since it is addressed by message id only.
        coroutineScope?.launch {
            teamChatMessageRestInteractor.editMessage(
                messageId = messageId,
                text = message,
                attachmentToDeleteList = attachmentToDeleteList,
                attachmentToAddList = attachmentToAddList
            )
        }
    }

    fun showDeleteMessageDialog(messageId: Int) {
        // The dialog cannot be dismissed, so one button always decides: the first deletes the
        // message, the second tells the screen deletion was cancelled.
        router.showCustomizableDialog(
            args = CustomizableDialogFragment.Args(
                description = R.string.chat_delete_message_dialog_description,
                titleFirstBtn = R.string.chat_delete_message_dialog_delete_btn,
                colorFirstBtn = R.color.red_medium,
                titleSecondBtn = R.string.chat_delete_message_dialog_cancel_btn,
                isCancelable = false
            ),
            listener = object : CustomizableDialogFragment.OnClickButtonListener {
                override fun onClickFirst(customizableDialogFragment: CustomizableDialogFragment) {
                    super.onClickFirst(customizableDialogFragment)
                    teamChatMessageRestInteractor.deleteSelectedMessage(messageId)
                }

                override fun onClickSecond(customizableDialogFragment: CustomizableDialogFragment) {
                    super.onClickSecond(customizableDialogFragment)
                    listener?.cancelDeleteMessage()
                }
            }
        )
    }

    /* Listeners */

    override fun enableSendMessageBtn(isEnable: Boolean) {
        // Interactor callbacks from here on are passed to the screen unchanged.
        listener?.enableSendMessageBtn(isEnable)
    }

    override fun clearSendMessageField() {
        listener?.clearSendMessageField()
    }

    override fun clearMyAttachments() {
        listener?.clearMyAttachments()
    }

    override fun scrollToLastPosition() {
        listener?.scrollToLastPosition()
    }

    override suspend fun errorSetFollowed() {
        // After a failed follow request, shows the follow state of the latest known thread again.
        listener?.setFollowed(
            threadNotNull.first().isFollowed
        )
    }

    override fun showSnackbar(idStringRes: Int, duration: ShowSnackbarDuration) {
        listener?.showSnackbar(idStringRes, duration)
    }

    override fun showSnackbar(
        idStringRes: Int,
        formatArgs: Array<String>,
        duration: ShowSnackbarDuration
    ) {
        // The array is spread back into the vararg; duration must be named because it follows the
        // vararg.
        listener?.showSnackbar(idStringRes, *formatArgs, duration = duration)
    }

    /* Follow btn onClick */

    suspend fun thread() = threadNotNull.first()

    fun chatFollowOnClickBtn() {
        coroutineScope?.launch {
            // Requests the opposite of the current state: a thread with isFollowed = true sends
            // followChat(id, false). This method does not touch the screen itself.
            threadNotNull.first().also { thread ->
                teamChatRestInteractor.followChat(
                    thread.id,
                    !thread.isFollowed
                )
            }
        }
    }
}
