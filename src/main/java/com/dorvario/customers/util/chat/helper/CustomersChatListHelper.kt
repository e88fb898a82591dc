package com.dorvario.customers.util.chat.helper

import com.dorvario.customers.util.chat.interactor.CustomersChatSubscribeInteractor
import com.dorvario.customers.util.tablayout.TabLayoutHandlerListener
import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.domain.entity.chat.customer.CustomerChangeNameEntity
import com.dorvario.domain.entity.chat.customer.CustomerChatEntity
import com.dorvario.domain.entity.chat.customer.CustomerChatMessageEntity
import com.dorvario.domain.entity.chat.customer.chatstate.CustomerSetChatStatusEventEntity
import com.dorvario.domain.entity.chat.team.ReadChatEntity
import com.dorvario.domain.type.chat.CustomerChatStatusEnumType
import com.dorvario.domain.usecase.chat.customer.CustomerGetChatListUseCase
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Keeps the customer chats of one tab's presenter: loads them over REST, keeps them live through
 * the socket events of [CustomersChatSubscribeInteractor], splits them by status for the three tabs
 * and reports the unread counts to [TabLayoutHandlerListener]. Chats opened by another operator
 * (ASSIGNED_NOT_ME) and chats of unknown status are in none of the lists.
 */
class CustomersChatListHelper @Inject constructor(
    private val myProfileDataStore: MyProfileDataStore,
    private val customerGetChatListUseCase: CustomerGetChatListUseCase,
    private val customersChatSubscribeInteractor: CustomersChatSubscribeInteractor,
    private val tabLayoutHandlerListener: TabLayoutHandlerListener
) : CustomersChatSubscribeInteractor.Listener {

    private var listener: Listener? = null

    private val mutex = Mutex()
    private var chatList: List<CustomerChatEntity> = emptyList()

    /**
     * Loads the chats, then subscribes to their changes. It suspends while the subscriptions run.
     */
    suspend fun init(listener: Listener) {
        this.listener = listener
        refreshChatList()
        customersChatSubscribeInteractor.initSubscribe(
            listener = this,
            myId = myProfileDataStore.getMyId()
        )
    }

    /**
     * On failure the lists stay as they were and are sent again, which ends the loading state.
     */
    suspend fun refreshChatList() {
        customerGetChatListUseCase(Unit).handle(
            onSuccess = { newChatList ->
                mutex.withLock { chatList = newChatList }
            },
            onError = { Timber.e(it) }
        )
        fillChatList()
    }

    override suspend fun onSetStatusByChat(setChatStatus: CustomerSetChatStatusEventEntity) {
        val isKnownChat = mutex.withLock {
            val isKnownChat = chatList.any { it.id == setChatStatus.id }
            chatList = chatList.map { chat ->
                if (chat.id == setChatStatus.id) {
                    chat.copy(status = setChatStatus.status, assignedUserId = setChatStatus.assignedUserId)
                } else {
                    chat
                }
            }
            isKnownChat
        }
        // A chat this list has not seen yet comes with the whole entity only over REST
        if (isKnownChat) fillChatList() else refreshChatList()
    }

    override suspend fun onNewChatMessage(newMessageEntity: CustomerChatMessageEntity) {
        val myId = myProfileDataStore.getMyId()
        val isKnownChat = mutex.withLock {
            val isKnownChat = chatList.any { it.id == newMessageEntity.chatId }
            chatList = chatList.map { chat ->
                if (chat.id == newMessageEntity.chatId) {
                    // My own messages, and a message a reload already counted, leave the count as it is
                    val isCounted = newMessageEntity.userId == myId || chat.lastMessage?.id == newMessageEntity.id
                    chat.copy(
                        lastMessage = newMessageEntity,
                        unreadCount = if (isCounted) chat.unreadCount else chat.unreadCount + 1
                    )
                } else {
                    chat
                }
            }
            isKnownChat
        }
        if (isKnownChat) fillChatList() else refreshChatList()
    }

    override suspend fun onCustomerChangeName(customerChangeNameEntity: CustomerChangeNameEntity) {
        mutex.withLock {
            chatList = chatList.map { chat ->
                if (chat.id == customerChangeNameEntity.chatId) chat.copy(customer = customerChangeNameEntity.customer) else chat
            }
        }
        fillChatList()
    }

    override suspend fun onReadChat(readChatEntity: ReadChatEntity) {
        mutex.withLock {
            chatList = chatList.map { chat ->
                if (chat.id == readChatEntity.chatId) chat.copy(unreadCount = 0) else chat
            }
        }
        fillChatList()
    }

    /**
     * Sends the lists under the lock, so that of two events handled at once, the later change is
     * also the one shown last.
     */
    private suspend fun fillChatList() = mutex.withLock {
        val chatLists = CustomerChatLists(
            openChatList = chatList.filter { it.status == CustomerChatStatusEnumType.OPEN },
            newChatList = chatList.filter { it.status == CustomerChatStatusEnumType.NEW },
            closedChatList = chatList.filter { it.status == CustomerChatStatusEnumType.CLOSED }
        )
        tabLayoutHandlerListener.setUnreadCountChats(
            TabLayoutHandlerListener.UnreadCountChats(
                openChatCount = chatLists.openChatList.count { it.unreadCount > 0 },
                newChatCount = chatLists.newChatList.count { it.unreadCount > 0 },
                closedChatCount = chatLists.closedChatList.count { it.unreadCount > 0 }
            )
        )
        listener?.fillChatList(chatLists)
    }

    interface Listener {
        fun fillChatList(chatLists: CustomerChatLists)
        fun showSwipeRefresh(isShow: Boolean)
    }

    data class CustomerChatLists(
        val openChatList: List<CustomerChatEntity>,
        val newChatList: List<CustomerChatEntity>,
        val closedChatList: List<CustomerChatEntity>
    )
}
