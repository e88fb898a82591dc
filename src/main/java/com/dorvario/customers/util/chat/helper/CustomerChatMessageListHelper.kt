/*
 * Drives one customer chat screen. It holds the current chat in a state flow seeded from the init
 * params, pages message history through a use case, and keeps an in-memory message list that
 * new-message, rename and read events from the subscribe interactor update in place. Every change
 * to that list ends in fillChatMessageList, which decorates a snapshot with date dividers and
 * new-message markers and hands it to the screen's Listener. init must run first: it stores the
 * listener, seeds the chat flow, subscribes to events and starts the title collector. Most network
 * actions are launched on Dispatchers.IO as children of the caller's coroutine, so Listener
 * callbacks can arrive off the main thread.
 */
package com.dorvario.customers.util.chat.helper

import com.dorvario.chatfilling.ChatFillingHandler
import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.customers.entity.chat.CustomerChatMessageItemEntity
import com.dorvario.customers.screens.content.chat.CustomerChatFragment
import com.dorvario.customers.util.chat.interactor.CustomersChatSubscribeInteractor
import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.domain.entity.chat.customer.CustomerChangeNameEntity
import com.dorvario.domain.entity.chat.customer.CustomerChatEntity
import com.dorvario.domain.entity.chat.customer.CustomerChatMessageEntity
import com.dorvario.domain.entity.chat.customer.toUserEntity
import com.dorvario.domain.entity.chat.customer.chatstate.CustomerSetChatStatusEventEntity
import com.dorvario.domain.entity.chat.team.ReadChatEntity
import com.dorvario.domain.repository.customer.ICustomerChatRepository
import com.dorvario.domain.type.chat.CustomerChatStatusEnumType
import com.dorvario.domain.usecase.base.Result
import com.dorvario.domain.usecase.chat.customer.CustomerGetChatMessageListUseCase
import com.dorvario.domain.usecase.chat.customer.CustomerReadChatUseCase
import com.dorvario.domain.usecase.chat.customer.CustomerSendMessageUseCase
import com.dorvario.domain.usecase.chat.customer.CustomerSetNameUseCase
import com.dorvario.domain.usecase.chat.customer.chatstatus.SetCloseStateCustomerChatUseCase
import com.dorvario.domain.usecase.chat.customer.chatstatus.SetOpenStateCustomerChatUseCase
import com.dorvario.domain.usecase.user.rest.GetUserByIdRestUseCase
import com.dorvario.mvp.util.extension.ShowSnackbarDuration

import javax.inject.Inject

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

class CustomerChatMessageListHelper @Inject constructor(
    private val iCustomerChatRepository: ICustomerChatRepository,
    private val customerSetNameUseCase: CustomerSetNameUseCase,
    private val customerGetChatMessageListUseCase: CustomerGetChatMessageListUseCase,
    private val customersChatSubscribeInteractor: CustomersChatSubscribeInteractor,
    internal val customerReadChatUseCase: CustomerReadChatUseCase,
    internal val getUserByIdUseCase: GetUserByIdRestUseCase,
    internal val initParams: CustomerChatFragment.InitParams,
    internal val myProfileDataStore: MyProfileDataStore,
    private val chatFillingHandler: ChatFillingHandler
) : CustomersChatSubscribeInteractor.Listener {

    companion object {
        /**
         * Page size for history requests; the same number is passed to the filling handler.
         */
        private const val MESSAGE_LOAD_LIMIT = 20
        /**
         * Head index: new messages are inserted here, so messageList runs newest first.
         */
        private const val FIRST_INDEX = 0
        internal const val DELAY_FOR_READ_CHAT = 3000L
    }

    /**
     * Cursor sent as lastMessageId with every loadMessageList request.
     */
    internal var lastMessageId: Int? = null

    /**
     * Every call goes through ?., so events that arrive while no listener is set are dropped from
     * the UI without error.
     */
    internal var listener: Listener? = null

    /**
     * Null until setChat emits initParams.chat, later replaced by renamed copies; status events do
     * not update it.
     */
    private val _chatFlow = MutableStateFlow<CustomerChatEntity?>(null)
    val chat: StateFlow<CustomerChatEntity?> = _chatFlow
    /**
     * Suspends until the flow holds a chat, then returns its current value, so after a rename it
     * returns the renamed copy; called before init it waits until init seeds the flow.
     */
    internal suspend fun chat(): CustomerChatEntity = _chatFlow.filterNotNull().first()

    /**
     * Rename and read handlers replace this with a new list rather than editing it, so any earlier
     * reference to the list goes stale.
     */
    internal var messageList = mutableListOf<CustomerChatMessageItemEntity>()

    /**
     * Seeding the chat before subscribing lets events that arrive right after subscription resolve
     * chat() at once instead of waiting.
     */
    suspend fun init(listener: Listener) {
        this.listener = listener
        setChat()
        customersChatSubscribeInteractor.initSubscribe(
            listener = this,
            myId = myProfileDataStore.getMyProfile().id
        )
        runChatReadFun(isMyMessage = false)
        subscribeOnCustomerChangeName()
    }

    /**
     * Re-runs the title on every chat emission, renames included: the customer's full name, or
     * the phone number while the customer has no name.
     */
    private suspend fun subscribeOnCustomerChangeName() {
        // Collecting a StateFlow never completes, so it runs in its own child coroutine; otherwise
        // init would suspend here forever. The flow replays its current value, so the title is set
        // once right away from the init chat.
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            chat.filterNotNull().collect(CustomerChangeNameCollector(this@CustomerChatMessageListHelper))
        }
    }

    private suspend fun setChat() {
        _chatFlow.emit(initParams.chat)
        listener?.showSendMessageContainer(true)
    }

    suspend fun loadMessageList(): Boolean = getMessageList(
        limit = MESSAGE_LOAD_LIMIT,
        lastEntityId = lastMessageId
    )

    private suspend fun getMessageList(
        limit: Int,
        lastEntityId: Int?
    ): Boolean {

        // Stays true when there is nothing more to load
        val needHalt = Ref.BooleanRef().apply { element = true }

        val params = CustomerGetChatMessageListUseCase.Params(
            limit = limit,
            lastMessageId = lastEntityId,
            chatId = chat().id
        )
        val result = customerGetChatMessageListUseCase.invoke(params)

        // On error the current list is pushed again, so the screen keeps showing what was already
        // loaded.
        result.handle(
            onSuccess = { entity ->
                getMessageListBody(entity, needHalt)
            },
            onError = {
                getMessageListError(it)
                fillChatMessageList()
            }
        )

        // true tells the caller to stop requesting pages; an error leaves it true as well.
        return needHalt.element
    }

    override suspend fun onNewChatMessage(newMessageEntity: CustomerChatMessageEntity) {

        // Events for other chats are ignored.
        if (newMessageEntity.chatId != chat().id) {
            return
        }

        // The customer side of the item is built from initParams.chat, not from the possibly
        // renamed chat held in the flow.
        messageList.add(
            index = FIRST_INDEX,
            element = CustomerChatMessageItemEntity.fromMessageEntity(
                entity = newMessageEntity,
                myProfile = myProfileDataStore.getMyProfile(),
                customerProfile = initParams.chat.customer.toUserEntity(),
                getUserByIdUseCase = getUserByIdUseCase,
            )
        )
        fillChatMessageList()

        listener?.scrollToLastPosition()
    }

    override suspend fun onCustomerChangeName(customerChangeNameEntity: CustomerChangeNameEntity) {

        if (customerChangeNameEntity.chatId != chat().id) {
            return
        }

        val newChatEntity = chat().copy(
            customer = customerChangeNameEntity.customer
        )

        // Emitting the copy re-runs the title collector started in subscribeOnCustomerChangeName.
        _chatFlow.emit(newChatEntity)

        changeCustomerNameForMessageList(customerChangeNameEntity)

        fillChatMessageList()
    }

    private fun changeCustomerNameForMessageList(
        customerChangeNameEntity: CustomerChangeNameEntity
    ) {
        // Only this user's id is used, to find the customer's messages.
        val customerMessageUserEntity = initParams.chat.customer.toUserEntity()

        // Matching messages get the new first and last name, with null names becoming empty
        // strings, plus the new phone number; messages whose user is null or has another id are
        // kept as they are. For example, a rename with firstName null yields firstName "" on each
        // of the customer's messages.
        messageList = messageList.map {
            if (it.user?.id == customerMessageUserEntity.id) {
                it.copy(
                    user = it.user.copy(
                        firstName = customerChangeNameEntity.customer.firstName ?: "",
                        lastName = customerChangeNameEntity.customer.lastName ?: "",
                        ownPhoneNumber = customerChangeNameEntity.customer.phoneNumber
                    )
                )
            } else {
                it
            }
        }.toMutableList()
    }

    internal suspend fun fillChatMessageList() {
        // The copy is taken before launching, so filling runs on a fixed list even if an event
        // replaces or edits messageList in the meantime.
        val messageSnapshot = messageList.toMutableList()
        // Runs as a child of the caller's coroutine on IO; this function returns without waiting
        // for the result.
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            val chatMessageList = chatFillingHandler.getFillingChatItem(
                typeFillingList = listOf(
                    ChatFillingHandler.TypeFilling.DATE_DIVIDER,
                    ChatFillingHandler.TypeFilling.NEW_MESSAGE,
                ),
                messageItemList = messageSnapshot,
                messageLoadLimit = MESSAGE_LOAD_LIMIT
            )
            listener?.fillChatMessageList(chatMessageList.toList())
        }
    }

    suspend fun sendMessage(message: String) {

        // Blank text, whitespace included, sends nothing and leaves the button state unchanged.
        if (message.isBlank()) return

        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {

            val params = CustomerSendMessageUseCase.Params(
                chatId = chat().id,
                text = message
            )

            // The button is disabled before the request goes out; this block does not enable it
            // again.
            listener?.enableSendMessageBtn(false)

            // The use case is built from the repository on each call rather than injected.
            val result = CustomerSendMessageUseCase(
                iCustomerChatRepository = iCustomerChatRepository
            ).invoke(params)

            result.handle(
                onSuccess = {
                    sendMessageSuccess()
                    runChatReadFun(isMyMessage = true)
                },
                onError = {
                    sendMessageError(it)
                }
            )
        }
    }

    suspend fun setOpenStateChat() {
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {

            val params = SetOpenStateCustomerChatUseCase.Params(
                chatId = chat().id
            )

            val useCase = SetOpenStateCustomerChatUseCase(
                iCustomerChatRepository = iCustomerChatRepository
            )

            // On failure the screen's chat state is reset to the status held in the chat flow.
            useCase.invoke(params).handle(
                onSuccess = OpenStateChatSuccessAction(),
                onError = {
                    OpenStateChatErrorAction(this@CustomerChatMessageListHelper).invoke(it)
                    listener?.setupChatState(chat().status)
                }
            )
        }
    }

    suspend fun setCloseStateChat() {
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {

            val params = SetCloseStateCustomerChatUseCase.Params(
                chatId = chat().id
            )

            val useCase = SetCloseStateCustomerChatUseCase(
                iCustomerChatRepository = iCustomerChatRepository
            )

            useCase.invoke(params).handle(
                onSuccess = CloseStateChatSuccessAction(),
                onError = {
                    CloseStateChatErrorAction(this@CustomerChatMessageListHelper).invoke(it)
                    listener?.setupChatState(chat().status)
                }
            )
        }
    }

    override suspend fun onSetStatusByChat(setChatStatus: CustomerSetChatStatusEventEntity) {
        // Only the screen is told; the chat flow keeps its old status, so a later failed open or
        // close resets the screen to that stored status.
        if (chat().id == setChatStatus.id) {
            listener?.setupChatState(setChatStatus.status)
        }
    }

    suspend fun setCustomerName(
        firstName: String?,
        lastName: String?
    ) {
        // Null names are sent as empty strings.
        val params = CustomerSetNameUseCase.Params(
            chatId = chat().id,
            firstName = firstName ?: "",
            lastName = lastName ?: ""
        )

        listener?.showChangeTitleProgressBar(true)

        // Runs in the caller's coroutine, so the caller suspends until the request finishes; both
        // actions receive this helper.
        customerSetNameUseCase.invoke(params).handle(
            onSuccess = CustomerNameSuccessAction(this),
            onError = CustomerNameErrorAction(this)
        )
    }

    private suspend fun runChatReadFun(isMyMessage: Boolean) {
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            // Incoming chats are marked read only after a short pause
            runChatReadFunBody(isMyMessage)
        }
    }

    override suspend fun onReadChat(readChatEntity: ReadChatEntity) {

        if (readChatEntity.chatId != chat().id) {
            return
        }

        // Every message in the list is marked read, not only those up to some id.
        messageList = messageList.map { it.copy(isRead = true) }.toMutableList()
        fillChatMessageList()
    }

    /**
     * Screen callbacks; those made from the IO-launched blocks (list filling, send button, chat
     * state) arrive on background threads.
     */
    interface Listener {
        fun setTitleText(text: String)
        fun fillChatMessageList(chatMessageList: List<ChatFillingItem>)
        fun enableSendMessageBtn(isEnable: Boolean)
        fun scrollToLastPosition()
        fun showSnackbar(
            idStringRes: Int,
            formatArgs: Array<String>,
            duration: ShowSnackbarDuration = ShowSnackbarDuration.SHORT
        )

        fun clearSendMessageField()
        fun showChangeTitleProgressBar(isShow: Boolean)
        fun setupChatState(chatStatus: CustomerChatStatusEnumType)
        fun showSendMessageContainer(isShow: Boolean)
    }
}
