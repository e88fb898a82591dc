/*
 * init must run first: it stores the listener and the user's id, registers this helper with both
 * subscribe interactors, and starts collecting the chat list flow. Every state change updates
 * fields under the mutex and then calls fillChatList. The changes are a new list from the flow, a
 * click on a section, an accepted stream invite, and a new set of chats with streams. fillChatList
 * rebuilds the whole TeamChatsListData and sends it to the listener. Nothing is sent before init,
 * because the listener is null until then.
 */
package com.dorvario.teams.util.chat.helper

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.entity.chat.team.TeamChatEntity
import com.dorvario.domain.type.chat.TeamChatTypeEnum
import com.dorvario.domain.usecase.chat.team.request.chat.TeamRefreshChatListUseCase
import com.dorvario.domain.usecase.chat.team.request.chat.TeamSubscribeOnChatListUseCase
import com.dorvario.teams.util.chat.interactor.TeamChatListSubscribeInteractor
import com.dorvario.teams.util.chat.interactor.TeamUpdateStreamSubscribeInteractor
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Keeps the Teams chat list: the chats from the storage (which the chat socket keeps live: last
 * message, unread count, members), marked with the chats that have a call running, split into the
 * general chat and the direct and group sections. The message subscriptions it starts feed the
 * other team screens; the list itself needs none of their events.
 */
class TeamChatListHelper @Inject constructor(
    private val teamSubscribeOnChatListUseCase: TeamSubscribeOnChatListUseCase,
    private val teamRefreshChatListUseCase: TeamRefreshChatListUseCase,
    private val teamChatListSubscribeInteractor: TeamChatListSubscribeInteractor,
    private val teamUpdateStreamSubscribeInteractor: TeamUpdateStreamSubscribeInteractor,
    private val myProfileDataStore: MyProfileDataStore
) : TeamChatListSubscribeInteractor.Listener,
    TeamUpdateStreamSubscribeInteractor.Listener {

    /**
     * fillChatList is also called from the flow collected on Dispatchers.IO, so these methods may
     * be called off the main thread.
     */
    interface Listener {
        fun fillChatList(data: TeamChatsListData)
        fun showSwipeRefresh(isShow: Boolean)
    }

    /**
     * The sections shown expanded: ALL both, DIRECT or GROUP only that one, NONE neither. type is
     * the section's title and Epoxy id.
     */
    enum class FilterTypeChat(val type: String) {
        ALL("All"),
        DIRECT("Direct"),
        GROUP("Group"),
        NONE("None")
    }

    /**
     * generalChat is null when there is no visible GENERAL chat; directChatList also holds SELF
     * chats; chatWithStreamList holds chat ids.
     */
    data class TeamChatsListData(
        val generalChat: TeamChatEntity?,
        val directChatList: List<TeamChatEntity>,
        val groupChatList: List<TeamChatEntity>,
        val chatWithStreamList: List<Int>,
        val filterTypeChat: FilterTypeChat
    )

    private var listener: Listener? = null
    /**
     * -1 until init reads the real id; it is passed to TeamChatEntity.fromChatEntity for each
     * chat.
     */
    private var myId = -1

    /**
     * Guards chatList, chatWithStreamList and filterTypeChat. It is not reentrant, so callers
     * release it before calling fillChatList, which takes it again; calling fillChatList inside
     * withLock would suspend forever.
     */
    private val mutex = Mutex()
    private var chatList: List<ChatEntity> = emptyList()
    private var chatWithStreamList: List<Int> = emptyList()
    private var filterTypeChat = FilterTypeChat.ALL

    /**
     * Starts the subscriptions as children of the caller's coroutine and returns without waiting
     * for them.
     */
    suspend fun init(listener: Listener) {
        this.listener = listener
        myId = myProfileDataStore.getMyId()

        teamChatListSubscribeInteractor.init(this)
        teamUpdateStreamSubscribeInteractor.init(this)

        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            // On error the failure is only logged and the list stays empty; on success the flow is
            // collected for as long as the caller's coroutine lives.
            teamSubscribeOnChatListUseCase(Unit).handle(
                onSuccess = { chatListFlow ->
                    chatListFlow.collect { list ->
                        mutex.withLock { chatList = list }
                        fillChatList()
                    }
                },
                onError = { Timber.e(it) }
            )
        }
    }

    /**
     * Does not touch chatList; the list shown still changes only through the flow and the other
     * handlers. The swipe refresh is hidden whether the refresh worked or not.
     */
    suspend fun refreshChatList() {
        teamRefreshChatListUseCase(Unit).handle(
            onError = { Timber.e(it) }
        )
        listener?.showSwipeRefresh(false)
    }

    /**
     * Collapses or expands one section; the other keeps its state.
     */
    suspend fun onClickExpandNarrow(type: FilterTypeChat) {
        mutex.withLock {
            val other = if (type == FilterTypeChat.DIRECT) FilterTypeChat.GROUP else FilterTypeChat.DIRECT
            // Example with type DIRECT: ALL becomes GROUP, DIRECT becomes NONE, GROUP becomes ALL,
            // and NONE becomes DIRECT.
            filterTypeChat = when (filterTypeChat) {
                FilterTypeChat.ALL -> other
                type -> FilterTypeChat.NONE
                other -> FilterTypeChat.ALL
                else -> type
            }
        }
        fillChatList()
    }

    /**
     * Marks the chat of an accepted stream invite as having a running stream, and adds it to the
     * list when it is not there yet, before the stream screen opens.
     */
    suspend fun onInviteToStream(entity: ChatEntity) {
        mutex.withLock {
            // Both checks go by id, so a chat already in the list or already marked is not added
            // twice; a new chat goes to the end.
            if (chatList.none { it.id == entity.id }) chatList = chatList + entity
            if (!chatWithStreamList.contains(entity.id)) chatWithStreamList = chatWithStreamList + entity.id
        }
        fillChatList()
    }

    override suspend fun onChatWithStream(chatWithStreamList: List<Int>) {
        // The interactor's list replaces the whole set, including ids added by onInviteToStream.
        mutex.withLock { this.chatWithStreamList = chatWithStreamList }
        fillChatList()
    }

    /**
     * Sends the list under the lock, so that of two changes handled at once, the later one is also
     * the one shown last.
     */
    private suspend fun fillChatList() = mutex.withLock {
        // Hidden chats are dropped before the split. Each section keeps the order of chatList, and
        // only the first GENERAL chat is used.
        val chats = chatList
            .filterNot { it.isHidden }
            .map { TeamChatEntity.fromChatEntity(it, myId) }
        listener?.fillChatList(
            TeamChatsListData(
                generalChat = chats.firstOrNull { it.type == TeamChatTypeEnum.GENERAL },
                directChatList = chats.filter { it.type == TeamChatTypeEnum.DIRECT || it.type == TeamChatTypeEnum.SELF },
                groupChatList = chats.filter { it.type == TeamChatTypeEnum.GROUP },
                chatWithStreamList = chatWithStreamList,
                filterTypeChat = filterTypeChat
            )
        )
    }
}
