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

class TeamChatSubscribeHelper @Inject constructor(
    private val teamSubscribeOnNewChatMessageUseCase: TeamSubscribeOnNewChatMessageUseCase,
    private val teamSubscribeOnDeleteChatMessageUseCase: TeamSubscribeOnDeleteChatMessageUseCase,
    private val teamSubscribeOnDeleteChatMessageListUseCase: TeamSubscribeOnDeleteChatMessageListUseCase,
    private val teamSubscribeOnNewChatMessageAttachmentUseCase: TeamSubscribeOnNewChatMessageAttachmentUseCase,
    private val teamSubscribeOnEditedChatAttachmentUseCase: TeamSubscribeOnEditedChatAttachmentUseCase,
    private val teamSubscribeOnRemovedChatAttachmentUseCase: TeamSubscribeOnRemovedChatAttachmentUseCase,
    private val teamSubscribeOnNewSystemMessageUseCase: TeamSubscribeOnNewSystemMessageUseCase,
    private val teamSubscribeOnChangeChatEventUseCase: TeamSubscribeOnChangeChatEventUseCase,
    private val teamSubscribeOnMemberTypingWithoutMeHowTextUseCase: TeamSubscribeOnMemberTypingWithoutMeHowTextUseCase,
    private val teamSubscribeOnUpdateChatMessageListUseCase: TeamSubscribeOnUpdateChatMessageListUseCase,
    private val userListUseCase: SubscribeOnUserListUseCase,
    private val myProfileDataStore: MyProfileDataStore
) {

    /**
     * Callbacks for chat events. All but setTypingMemberNames suspend, and every one is called
     * from coroutines running on Dispatchers.IO.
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
     * Each subscription reads this field on every event rather than capturing it. A later
     * initSubscribe call therefore redirects subscriptions that are already running to the new
     * listener.
     */
    private var listener: Listener? = null

    /**
     * Stores the listener and starts every subscription as a child of the caller's Job, then
     * returns without waiting for them. Cancelling the caller's coroutine stops them all.
     */
    suspend fun initSubscribe(listener: Listener, chatFlow: Flow<ChatEntity>) {
        this.listener = listener
        // Each stream gets its own launch so that a long-lived subscription does not block the
        // ones started after it. The launch() calls that name no dispatcher inherit Dispatchers.IO
        // from here.
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            subscribeOnNewMessage()
            subscribeOnNewAttachment()
            subscribeOnEditedAttachment()
            subscribeOnRemovedAttachment()
            subscribeOnDeleteMessageList()
            subscribeOnNewSystemChat()
            subscribeOnChangeChatEventUseCase()
            subscribeOnMemberTyping(chatFlow)
            subscribeOnUpdateMessageList()
        }
    }

    private suspend fun subscribeOnNewMessage() {
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            teamSubscribeOnNewChatMessageUseCase(Unit).handle(
                {
                    listener?.onNewMessage(it)
                },
                {}
            )
        }
    }

    private suspend fun subscribeOnNewAttachment() {
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            teamSubscribeOnNewChatMessageAttachmentUseCase(Unit).handle(
                {
                    listener?.onNewAttachment(it)
                },
                {}
            )
        }
    }

    private fun CoroutineScope.subscribeOnEditedAttachment() {
        launch(Dispatchers.IO) {
            teamSubscribeOnEditedChatAttachmentUseCase(Unit).handle(
                {
                    // Edits come through onNewAttachment, rebuilt from the edited attachment and
                    // its message id. The listener gets no separate edit callback.
                    listener?.onNewAttachment(
                        NewAttachmentEntity(
                            it.chatAttachmentEntity,
                            it.chatMessageId
                        )
                    )
                },
                {}
            )
        }
    }

    private fun CoroutineScope.subscribeOnRemovedAttachment() {
        launch(Dispatchers.IO) {
            teamSubscribeOnRemovedChatAttachmentUseCase(Unit).handle(
                {
                    listener?.onRemovedAttachment(it)
                },
                {}
            )
        }
    }

    private suspend fun subscribeOnDeleteMessage() {
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            teamSubscribeOnDeleteChatMessageUseCase(Unit).handle(
                {
                    listener?.onDeleteMessage(it)
                }
            )
        }
    }

    private suspend fun subscribeOnDeleteMessageList() {
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            teamSubscribeOnDeleteChatMessageListUseCase(Unit).handle(
                {
                    // Makes one onDeleteMessage call per message, in list order. An empty list
                    // makes no calls.
                    it.forEach {
                        listener?.onDeleteMessage(it)
                    }
                }
            )
        }
    }

    private suspend fun subscribeOnNewSystemChat() {
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            teamSubscribeOnNewSystemMessageUseCase(Unit).handle(
                {
                    listener?.onNewSystemMessage(it)
                },
                {}
            )
        }
    }

    private fun CoroutineScope.subscribeOnChangeChatEventUseCase() {
        launch() {
            teamSubscribeOnChangeChatEventUseCase(Unit).handle(
                { model ->
                    model.removedChat?.let {
                        listener?.onRemoveChat(it)
                    }

                    model.updateChat?.let {
                        listener?.onUpdateChatEntity(it)
                    }
                },
                {}
            )
        }
    }

    private fun CoroutineScope.subscribeOnMemberTyping(chatFlow: Flow<ChatEntity>) {
        // The empty collect at the end only starts the combined flow. All output reaches the
        // listener from inside its transform.
        launch() {
            // Read once, when this subscription starts. A later change to the stored profile value
            // is not seen by the filter below.
            val myId = myProfileDataStore.getString(MY_PROFILE_URL)
            // Builds the typing indicator text from the members typing, excluding the current user
            combine(
                userListUseCase().map {
                    // Null when the user list has no team entries. Such emissions start no typing
                    // subscription.
                    it.teamUserEntityList?.map { data -> data.mate }?.toList()
                },
                chatFlow
            ) { userFlow, chatFlow ->
                if (userFlow != null && chatFlow != null) {
                    teamSubscribeOnMemberTypingWithoutMeHowTextUseCase(
                        Pair(chatFlow, userFlow)
                    ).map { typingMemberNames ->
                        typingMemberNames.filterNot {
                            // Drops the current user by comparing each typing member's url with
                            // the stored profile value.
                            it.url == myId
                        }
                    }.collectLatest {
                        var names = ""
                        // Only one, two or three typists produce text. Zero typists, or four and
                        // more, clear the indicator to an empty string. With names A and B the
                        // text is "A 님, B 님이 입력중".
                        when (it.size) {
                            1 -> {
                                names = it[0].name
                                listener?.setTypingMemberNames("$names 님이 입력 중")
                            }

                            2 -> {
                                names = "${it[0].name} 님, ${it[1].name} 님이 입력중"
                                listener?.setTypingMemberNames(names)
                            }

                            // With three typists the third name follows "외", as in "A 님, B 님 외 C
                            // 님이 입력 중".
                            3 -> {
                                names = "${it[0].name} 님, ${it[1].name} 님 외 ${it[2].name} 님이 입력 중"
                                listener?.setTypingMemberNames(names)
                            }

                            else -> {
                                listener?.setTypingMemberNames("")
                            }
                        }

                    }

                }
            }.collect {

            }

        }
    }

    private fun CoroutineScope.subscribeOnUpdateMessageList() {
        launch {
            teamSubscribeOnUpdateChatMessageListUseCase(Unit).handle(
                {
                    listener?.onUpdateChatMessageList(it)
                },
                {}
            )
        }
    }
}
