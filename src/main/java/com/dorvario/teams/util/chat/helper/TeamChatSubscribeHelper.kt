/*
 * Starts one long-running coroutine for each team chat event stream and sends what each stream
 * yields to a single Listener. initSubscribe stores the listener in a shared field and launches a
 * parent coroutine on Dispatchers.IO. Each subscribe method then launches its own child, calls its
 * use case with Unit, and passes the result to handle with a collector lambda and, for most
 * streams, a second lambda. Most collectors are handed this helper rather than the listener, so
 * the listener field is assigned before anything starts. Every child sits under the caller's Job,
 * so cancelling the caller cancels every subscription.
 */
package com.dorvario.teams.util.chat.helper

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.entity.chat.ChatMessageEntity
import com.dorvario.domain.entity.chat.team.NewAttachmentEntity
import com.dorvario.domain.entity.chat.team.RemovedAttachmentEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatSystemMessageEntity
import com.dorvario.domain.usecase.chat.team.request.chat.typing.TeamSubscribeOnMemberTypingWithoutMeHowTextUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.chat.TeamSubscribeOnChangeChatEventUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnDeleteChatMessageListUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnDeleteChatMessageUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnEditedChatAttachmentUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnNewChatMessageAttachmentUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnNewChatMessageUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnRemovedChatAttachmentUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket.TeamSubscribeOnNewSystemMessageUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket.TeamSubscribeOnUpdateChatMessageListUseCase
import com.dorvario.domain.usecase.user.SubscribeOnUserListUseCase

import javax.inject.Inject

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The typing use case, the user list use case and the profile store are internal rather than
 * private. This class body never reads them, so only other code in the module, which can also
 * reach listener, can use them.
 */
class TeamChatSubscribeHelper @Inject constructor(
    private val teamSubscribeOnNewChatMessageUseCase: TeamSubscribeOnNewChatMessageUseCase,
    private val teamSubscribeOnDeleteChatMessageUseCase: TeamSubscribeOnDeleteChatMessageUseCase,
    private val teamSubscribeOnDeleteChatMessageListUseCase: TeamSubscribeOnDeleteChatMessageListUseCase,
    private val teamSubscribeOnNewChatMessageAttachmentUseCase: TeamSubscribeOnNewChatMessageAttachmentUseCase,
    private val teamSubscribeOnEditedChatAttachmentUseCase: TeamSubscribeOnEditedChatAttachmentUseCase,
    private val teamSubscribeOnRemovedChatAttachmentUseCase: TeamSubscribeOnRemovedChatAttachmentUseCase,
    private val teamSubscribeOnNewSystemMessageUseCase: TeamSubscribeOnNewSystemMessageUseCase,
    private val teamSubscribeOnChangeChatEventUseCase: TeamSubscribeOnChangeChatEventUseCase,
    internal val teamSubscribeOnMemberTypingWithoutMeHowTextUseCase: TeamSubscribeOnMemberTypingWithoutMeHowTextUseCase,
    private val teamSubscribeOnUpdateChatMessageListUseCase: TeamSubscribeOnUpdateChatMessageListUseCase,
    internal val userListUseCase: SubscribeOnUserListUseCase,
    internal val myProfileDataStore: MyProfileDataStore
) {

    /**
     * Gets every event the subscriptions produce. All callbacks except setTypingMemberNames
     * suspend, so a collector can call them straight from a flow. setTypingMemberNames is a plain
     * function that takes the names as one String.
     */
    interface Listener {
        suspend fun onNewMessage(newMessageEntity: ChatMessageEntity)
        suspend fun onDeleteMessage(deleteMessageEntity: ChatMessageEntity)
        suspend fun onNewAttachment(newAttachmentEntity: NewAttachmentEntity)
        suspend fun onRemovedAttachment(removedAttachmentEntity: RemovedAttachmentEntity)
        suspend fun onNewSystemMessage(systemMessageEntity: TeamChatSystemMessageEntity)
        suspend fun onUpdateChatEntity(updateChatEntity: ChatEntity)
        fun setTypingMemberNames(typingMemberNames: String)
        suspend fun onUpdateChatMessageList(messageList: List<ChatMessageEntity>)
        suspend fun onRemoveChat(removeChatEntity: ChatEntity)
    }

    /**
     * Null until initSubscribe runs. A second initSubscribe call replaces the listener for every
     * collector that reads this field afterwards, while the coroutines from the first call keep
     * running.
     */
    internal var listener: Listener? = null

    /**
     * Returns as soon as the parent coroutine is launched and does not wait for any subscription.
     * CoroutineScope(coroutineContext) reuses the caller's Job, so the parent is a child of the
     * caller, and a scope the caller waits on won't complete while subscriptions are running.
     */
    suspend fun initSubscribe(listener: Listener, chatFlow: Flow<ChatEntity?>) {
        this.listener = listener
        // Inside this block, coroutineContext in the suspend subscribe methods resolves to this
        // coroutine, so their launches become its children. The CoroutineScope extensions receive
        // it directly as their receiver.
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            subscribeOnNewMessage()
            subscribeOnNewAttachment()
            subscribeOnEditedAttachment()
            subscribeOnRemovedAttachment()
            subscribeOnDeleteMessage()
            subscribeOnDeleteMessageList()
            subscribeOnNewSystemChat()
            subscribeOnChangeChatEventUseCase()
            // Wrapped in its own launch so that, if subscribeOnMemberTyping suspends while
            // collecting chatFlow, subscribeOnUpdateMessageList below still starts. Every other
            // call here only launches and returns at once.
            launch { subscribeOnMemberTyping(chatFlow) }
            subscribeOnUpdateMessageList()
        }
    }

    /**
     * Collection runs in a separate IO child, so this method returns right after the launch,
     * before any message arrives.
     */
    private suspend fun subscribeOnNewMessage() {
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            teamSubscribeOnNewChatMessageUseCase(Unit).handle(
                {
                    it.collectNewMessages(this@TeamChatSubscribeHelper)
                },
                { it.logNewMessageError() }
            )
        }
    }

    private suspend fun subscribeOnNewAttachment() {
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            teamSubscribeOnNewChatMessageAttachmentUseCase(Unit).handle(
                {
                    it.collectNewAttachments(this@TeamChatSubscribeHelper)
                },
                { it.logNewAttachmentError() }
            )
        }
    }

    /**
     * The two styles in this class, a suspend function wrapping CoroutineScope(coroutineContext)
     * and a CoroutineScope extension calling launch, both create a child of initSubscribe's
     * coroutine. They differ only in how that parent is found.
     */
    private fun CoroutineScope.subscribeOnEditedAttachment() {
        launch(Dispatchers.IO) {
            teamSubscribeOnEditedChatAttachmentUseCase(Unit).handle(
                {
                    // Edits come through onNewAttachment: the listener gets no separate edit
                    // callback.
                    EditedAttachmentFlowHandler(this@TeamChatSubscribeHelper).invoke(it)
                },
                { EditedAttachmentErrorHandler().invoke(it) }
            )
        }
    }

    private fun CoroutineScope.subscribeOnRemovedAttachment() {
        launch(Dispatchers.IO) {
            teamSubscribeOnRemovedChatAttachmentUseCase(Unit).handle(
                {
                    collectRemovedAttachments(it)
                },
                { logRemovedAttachmentError(it) }
            )
        }
    }

    /**
     * Only one lambda is passed to handle, here and in subscribeOnDeleteMessageList, so the case
     * the second lambda covers elsewhere is left to handle itself.
     */
    private suspend fun subscribeOnDeleteMessage() {
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            teamSubscribeOnDeleteChatMessageUseCase(Unit).handle(
                {
                    DeleteMessageFlowHandler(this@TeamChatSubscribeHelper).invoke(it)
                }
            )
        }
    }

    private suspend fun subscribeOnDeleteMessageList() {
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            teamSubscribeOnDeleteChatMessageListUseCase(Unit).handle(
                {
                    DeleteMessageListFlowHandler(this@TeamChatSubscribeHelper).invoke(it)
                }
            )
        }
    }

    private suspend fun subscribeOnNewSystemChat() {
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            teamSubscribeOnNewSystemMessageUseCase(Unit).handle(
                {
                    collectNewSystemChat(it)
                },
                { logNewSystemChatError(it) }
            )
        }
    }

    /**
     * This launch() and the one in subscribeOnUpdateMessageList name no dispatcher, so they
     * inherit Dispatchers.IO from initSubscribe's coroutine. Called on a receiver from another
     * scope, they would run on that scope's dispatcher instead.
     */
    private fun CoroutineScope.subscribeOnChangeChatEventUseCase() {
        launch() {
            teamSubscribeOnChangeChatEventUseCase(Unit).handle(
                {
                    ChatEventFlowHandler(this@TeamChatSubscribeHelper).invoke(it)
                },
                { ChatEventErrorHandler().invoke(it) }
            )
        }
    }

    /**
     * A new TeamChatMessageListCollector holding this helper is built inside the first lambda each
     * time handle invokes it.
     */
    private fun CoroutineScope.subscribeOnUpdateMessageList() {
        launch {
            teamSubscribeOnUpdateChatMessageListUseCase(Unit).handle(
                {
                    TeamChatMessageListCollector(this@TeamChatSubscribeHelper).invoke(it)
                },
                { TeamChatMessageListErrorHandler().invoke(it) }
            )
        }
    }
}
