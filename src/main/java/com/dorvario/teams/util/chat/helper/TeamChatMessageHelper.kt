/*
 * Keeps the in-memory state of one team chat screen and connects the chat use cases and realtime
 * events to a UI Listener. initChat must run first. It stores the listener and the current user
 * id, launches setChatBody, and registers this object with the subscription and attachment
 * helpers, which then call back into the override methods. The chat arrives later through
 * chatFlow, so chat() and getChatId suspend until one is set. Loaded pages, incoming messages,
 * attachment changes and deletions update messageList or systemMessageList under their own mutex.
 * Each then calls fillMessageList, which starts a background refresh of the rendered list.
 */
package com.dorvario.teams.util.chat.helper

import android.net.Uri
import androidx.annotation.StringRes
import com.dorvario.chatfilling.ChatFillingHandler
import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.entity.chat.ChatMessageEntity
import com.dorvario.domain.entity.chat.GetChatMessageListEntity
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.entity.chat.team.NewAttachmentEntity
import com.dorvario.domain.entity.chat.team.RemovedAttachmentEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatSystemMessageEntity
import com.dorvario.domain.entity.chat.team.toAttachmentEntity
import com.dorvario.domain.entity.mediastorage.DownloadFileEntity
import com.dorvario.domain.type.mediastorage.MediaStorageEnumType
import com.dorvario.domain.type.mimetype.MimeType
import com.dorvario.domain.usecase.chat.team.request.chat.TeamGetChatByIdUseCase
import com.dorvario.domain.usecase.chat.team.request.chat.TeamReadChatUseCase
import com.dorvario.domain.usecase.chat.team.request.chat.create.TeamCreateDirectChatUseCase
import com.dorvario.domain.usecase.chat.team.request.chat.create.TeamCreateGroupChatUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.GetTeamChatMessageListUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamDeleteMessageUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamEditMessageUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamSendMessageUseCase
import com.dorvario.domain.usecase.chat.team.request.message.params.TeamGetChatMessageListParams
import com.dorvario.domain.usecase.chat.team.request.user.TeamInviteToChatUseCase
import com.dorvario.filechooser.fileloader.filetype.FileChoice
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.teams.R
import com.dorvario.teams.screens.content.chat.chat.TeamChatMessageFragment
import com.dorvario.teams.util.chat.interactor.TeamChatMessageRestInteractor
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Each chat event callback first compares the event's chat id with chat(), so events for other
 * chats are dropped. None of them can finish that check until a chat has been emitted.
 */
class TeamChatMessageHelper @Inject constructor(
    internal val initParams: TeamChatMessageFragment.InitParams,
    private val teamCreateDirectChatUseCase: TeamCreateDirectChatUseCase,
    private val teamCreateGroupChatUseCase: TeamCreateGroupChatUseCase,
    internal val getChatByIdUseCase: TeamGetChatByIdUseCase,
    private val getTeamChatMessageListUseCase: GetTeamChatMessageListUseCase,
    private val myProfileDataStore: MyProfileDataStore,
    private val teamChatSubscribeHelper: TeamChatSubscribeHelper,
    internal val chatFillingHandler: ChatFillingHandler,
    internal val teamChatMyAttachmentHelper: TeamChatMyAttachmentHelper,
    internal val teamChatOpenDocumentAttachmentHelper: TeamChatOpenDocumentAttachmentHelper,
    private val teamInviteToChatUseCase: TeamInviteToChatUseCase,
    internal val teamReadChatUseCase: TeamReadChatUseCase,
    private val teamChatMessageRestInteractor: TeamChatMessageRestInteractor,
    internal val teamSendMessageUseCase: TeamSendMessageUseCase,
    internal val teamDeleteMessageUseCase: TeamDeleteMessageUseCase,
    internal val teamEditMessageUseCase: TeamEditMessageUseCase,
    private val teamTypingMessageHelper: TeamTypingMessageHelper
) : TeamChatSubscribeHelper.Listener,
    TeamChatMyAttachmentHelper.Listener,
    TeamChatOpenDocumentAttachmentHelper.Listener {

    /**
     * Set in initChat; every use goes through a safe call, so events arriving before that reach no
     * UI.
     */
    internal var listener: Listener? = null

    /**
     * Guards messageList. Mutex from kotlinx is not reentrant, so code holding it must not call
     * anything that locks it again.
     */
    internal val messageListMutex = Mutex()
    internal val systemMessageListMutex = Mutex()
    /**
     * Guards queueNewAttachmentList, which holds attachments whose message was not yet in
     * messageList when they arrived.
     */
    private val queueNewAttachmentListMutex = Mutex()

    companion object {
        internal const val DELAY_FOR_READ_CHAT = 3000L
        private const val FIRST_INDEX = 0
        // Page size for loadMessageList; a page shorter than this is reported as the last one.
        internal const val MESSAGE_LOAD_LIMIT = 20
    }

    /**
     * Id of the current user; stays -1 until initChat reads it from the profile store.
     */
    internal var myId = -1

    /**
     * Holds the current chat. With replay = 1, no extra buffer and DROP_OLDEST, tryEmit never
     * fails and each emission replaces the stored value.
     */
    internal val chatFlow = MutableSharedFlow<ChatEntity?>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).apply {
        // Starts as null so getChatIdOrNull can answer at once, while chat() keeps waiting for the
        // first non-null value.
        tryEmit(null)
    }

    /**
     * Suspends until a non-null chat has been emitted, then returns the latest one; if no chat is
     * ever emitted, callers wait indefinitely.
     */
    suspend fun chat(): ChatEntity {
        return chatFlow.filterNotNull().first()
    }

    suspend fun getChatId(): Int {
        return chat().id
    }

    /**
     * Unlike getChatId, returns at once with the replayed value, which is null until a chat is
     * emitted.
     */
    suspend fun getChatIdOrNull(): Int? {
        return chatFlow.first()?.id
    }

    /**
     * The newest message sits at index 0: incoming messages are inserted at the front, and loaded
     * pages of older history are appended at the end.
     */
    internal var messageList = mutableListOf<ChatMessageEntity>()
    internal var systemMessageList = mutableListOf<TeamChatSystemMessageEntity>()
    private var queueNewAttachmentList = mutableListOf<NewAttachmentEntity>()

    /**
     * Paging cursor holding the id of the oldest loaded message; null requests the first page.
     */
    internal var lastMessageId: Int? = null

    /**
     * Order matters: the listener and myId are set before any launched work can call back. The
     * subscription helper receives chatFlow rather than a chat, since the chat may not be set yet.
     */
    suspend fun initChat(listener: Listener) {
        this.listener = listener

        myId = myProfileDataStore.getMyId().toInt() // Id текущего пользователя

        // Both calls only launch work and return, so setChat does not wait for the change
        // subscription to start.
        subscribeOnChangeChat()
        setChat()

        // Сразу подписваемся на все событиямы
        teamChatSubscribeHelper.initSubscribe(this, chatFlow)

        runChatReadFun(false)

        teamChatMyAttachmentHelper.init(this)
        teamChatOpenDocumentAttachmentHelper.init(this)

        // Дополнительные задачи
        CoroutineScope(coroutineContext).launch {
            InitChatOnlineStatusLambda(this@TeamChatMessageHelper, listener).invoke(this)
        }
    }

    /**
     * Like the other wrappers built on CoroutineScope(coroutineContext), this launches on IO as a
     * child of the caller's job and returns without waiting. The launched work is cancelled
     * together with the caller's job.
     */
    private suspend fun subscribeOnChangeChat() {
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            // Fully qualified so it calls the top-level function of the same name in this package,
            // not this private method.
            com.dorvario.teams.util.chat.helper.subscribeOnChangeChat(this@TeamChatMessageHelper)
        }
    }

    private suspend fun setChat() {
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            setChatBody()
        }
    }

    /**
     * Получение чата
     */
    internal suspend fun getChat() {
        // No userId means a group chat: it is created with chatName (empty when absent) and
        // members are then invited. Otherwise a direct chat with that user is created and passed
        // to emitChat.
        val userId = initParams.userId
        if (userId == null) {
            val result = teamCreateGroupChatUseCase.invoke(
                params = TeamCreateGroupChatUseCase.Params(
                    chatName = initParams.chatName ?: ""
                )
            )
            result.handle(
                onSuccess = { chat -> inviteMembers(chat) },
                onError = { logChatError(it) }
            )
        } else {
            val result = teamCreateDirectChatUseCase.invoke(
                params = TeamCreateDirectChatUseCase.Params(
                    userId = userId
                )
            )
            result.handle(
                onSuccess = { chat -> emitChat(chat) },
                onError = { logChatError(it) }
            )
        }
    }

    /**
     * Приглашение участников в чат
     */
    internal suspend fun inviteMembers(chat: ChatEntity) {
        // Пытаемся пригласить пользователей
        val userIdListForInvite = initParams.userIdListForInvite ?: emptyList()
        // A null invite list is sent as an empty list. Success and failure each hand the created
        // chat on to their own lambda.
        teamInviteToChatUseCase.invoke(
            params = TeamInviteToChatUseCase.Params(
                chatId = chat.id,
                userIdList = userIdListForInvite
            )
        ).handle(
            onSuccess = { InviteMembersEmitLambda(this, chat).invoke(it) },
            onError = { InviteMembersErrorLambda(this, chat).invoke(it) }
        )
    }

    /**
     * Получения списка сообщений с сервера
     * @return флаг: есть или нет следующая страница
     */
    suspend fun loadMessageList(): Boolean {
        // Uses lastMessageId as the cursor, so successive calls walk back through older history.
        return getMessageList(MESSAGE_LOAD_LIMIT, lastMessageId)
    }

    internal suspend fun getMessageList(limit: Int, lastId: Int?): Boolean {
        // getChatId suspends until the chat is known, so loading cannot start before the chat
        // exists.
        teamChatMessageRestInteractor.loadMessageList(getChatId())
        // Stays true when the request fails, so a failed load reports the same as a last page.
        // Example: with limit 20, a page of 20 gives false and a page of 7 gives true.
        var result = true
        getTeamChatMessageListUseCase.invoke(
            params = TeamGetChatMessageListParams(
                chatId = chat().id,
                lastMessageId = lastId,
                limit = limit
            )
        ).handle(
            onSuccess = { result = onMessageListLoaded(it, limit) },
            onError = { Timber.e(it) }
        )
        return result
    }

    /**
     * Adds a loaded page to the messages, moves the paging cursor to its oldest message and shows
     * the list.
     * @return true when this was the last page
     */
    private suspend fun onMessageListLoaded(page: GetChatMessageListEntity, limit: Int): Boolean {
        messageListMutex.withLock {
            // Messages already held from overlapping pages or live events are skipped by equality.
            messageList.addAllAvoidingDuplicates(page.messages)
            // The page's oldest message by createdAt becomes the next cursor, and an empty page
            // keeps the old cursor. Example: a page with createdAt 10, 5 and 8 yields the id of
            // the message at 5.
            lastMessageId = page.messages.minByOrNull { it.createdAt }?.id ?: lastMessageId
        }
        systemMessageListMutex.withLock {
            systemMessageList.addAllAvoidingDuplicates(page.systemMessageList)
        }
        fillMessageList()
        // Only regular messages count toward the limit; system messages do not.
        return page.messages.size < limit
    }

    /**
     * Добавление списка объектов, предотвращающее добавление по существующим неизменным значениям
     */
    internal fun <E> MutableList<E>.addAllAvoidingDuplicates(elements: Collection<E>) {
        // Uses contains, so an element is skipped only when equals matches one already present;
        // each check scans the whole list.
        for (element in elements) {
            if (!contains(element)) {
                add(element)
            }
        }
    }

    /**
     * Отправка сообщения в чат
     */
    suspend fun sendMessage(message: String) {
        // Returns without waiting for the send to finish.
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            sendMessageBody(message)
        }
    }

    /**
     * Редактирование сообщения в чате
     */
    suspend fun editMessage(
        messageId: Int,
        message: String,
        originalAttachmentList: List<FileChoice>,
        currentAttachmentList: List<FileChoice>
    ) {
        // Launched like sendMessage, so the edit completes after this function returns.
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            editMessageInChat(
                messageId = messageId,
                message = message,
                originalAttachmentList = originalAttachmentList,
                currentAttachmentList = currentAttachmentList
            )
        }
    }

    /**
     * Очистка всех выбранных для отправки приложений
     */
    fun clearMyAttachments() {
        teamChatMyAttachmentHelper.clearMyAttachments()
    }

    /*
     * Проверка, можно ли отправить сообщение
     */
    internal fun isAbleSendMessage(message: String): Boolean {
        // Blank text such as "  " is accepted only when at least one attachment is chosen.
        return message.isNotBlank() || teamChatMyAttachmentHelper.hasAttachment()
    }

    override fun onExceededSizeLimit() {
        listener?.enableSendMessageBtn(true)
        listener?.showSnackbar(
            R.string.chat_attachment_error_attachment_max_size,
            ShowSnackbarDuration.LONG
        )
    }

    override suspend fun onNewMessage(newMessageEntity: ChatMessageEntity) {
        if (chat().id != newMessageEntity.chatId) {
            return
        }
        messageListMutex.withLock {
            // Inserting at index 0 keeps the newest message first.
            messageList.add(0, newMessageEntity)
        }

        // Attachments that arrived before this message are applied now that the message is in the
        // list.
        findQueueNewAttachment(newMessageEntity)
        runChatReadFun(false)
        fillMessageList()
        listener?.scrollToLastPosition()
    }

    internal suspend fun findQueueNewAttachment(newMessageEntity: ChatMessageEntity) {
        val messageId = newMessageEntity.id
        // The snapshot is taken under the queue lock and then applied outside it. onNewAttachment
        // may lock the queue again, and since Mutex is not reentrant, holding the lock here would
        // deadlock.
        val queueAttachmentList = queueNewAttachmentListMutex.withLock {
            queueNewAttachmentList.filter { it.messageId == messageId }
        }
        queueAttachmentList.forEach {
            onNewAttachment(it)
        }
        queueNewAttachmentListMutex.withLock {
            // Removes only the snapshot, so entries queued in the meantime stay.
            queueNewAttachmentList.removeAll(queueAttachmentList)
        }
    }

    override suspend fun onNewAttachment(newAttachmentEntity: NewAttachmentEntity) {
        if (chat().id != newAttachmentEntity.chatId) {
            return
        }
        var isAdd = false
        messageListMutex.withLock {
            for (i in messageList.indices) {
                if (messageList[i].id == newAttachmentEntity.messageId) {
                    val messageEntity = messageList[i]
                    val attachmentList = messageEntity.attachments ?: emptyList()
                    // An attachment with the same id replaces the old entry in place; otherwise
                    // the new one is appended. A null attachments list counts as empty.
                    val newAttachmentList = if (attachmentList.any { it.id == newAttachmentEntity.id }) {
                        attachmentList.map {
                            if (it.id == newAttachmentEntity.id) {
                                newAttachmentEntity.toAttachmentEntity()
                            } else {
                                it
                            }
                        }
                    } else {
                        attachmentList + newAttachmentEntity.toAttachmentEntity()
                    }
                    // The message is replaced by a copy rather than changed in place.
                    messageList[i] = messageEntity.copy(
                        attachments = newAttachmentList
                    )
                    isAdd = true
                    // The next two calls only launch coroutines, so they return while
                    // messageListMutex is still held.
                    runChatReadFun(false)
                    fillMessageList()
                    listener?.scrollToLastPosition()
                    break
                }
            }
        }

        if (!isAdd) {
            // Сообщение ещё не загружено: вложение откладывается до его появления
            queueNewAttachmentListMutex.withLock {
                queueNewAttachmentList.add(newAttachmentEntity)
            }
        }
    }

    override suspend fun onRemovedAttachment(removedAttachmentEntity: RemovedAttachmentEntity) {
        if (chat().id != removedAttachmentEntity.chatId) {
            return
        }
        messageListMutex.withLock {
            for (i in messageList.indices) {
                // Messages without attachments are skipped; an unknown message or attachment id
                // changes nothing.
                if (messageList[i].id == removedAttachmentEntity.messageId && !messageList[i].attachments.isNullOrEmpty()) {
                    val messageEntity = messageList[i]
                    val attachmentList = messageEntity.attachments!!.toMutableList()
                    attachmentList.removeIf {
                        it.id == removedAttachmentEntity.attachmentId
                    }
                    messageList[i] = messageEntity.copy(
                        attachments = attachmentList
                    )
                    fillMessageList()
                    break
                }
            }
        }
    }

    override suspend fun onUpdateChatMessageList(messageList: List<ChatMessageEntity>) {
        val chatId = chat().id
        // The whole batch is judged by its first item. An empty update has no chat id to compare,
        // so it is ignored.
        if (chatId != messageList.firstOrNull()?.chatId) {
            return
        }
        messageListMutex.withLock {
            val newMessageList = mutableListOf<ChatMessageEntity>()
            // Keeps the current order and length: entries with a matching id are swapped for the
            // updated version, and updates for messages not loaded are dropped.
            this.messageList.forEach { current ->
                newMessageList.add(messageList.firstOrNull { it.id == current.id } ?: current)
            }
            // The field now points to a new list; findMessageById reads it without the mutex.
            this.messageList = newMessageList
        }
        fillMessageList()
    }

    suspend fun deleteSelectedMessage(messageId: Int) {
        // Unlike sendMessage, this waits for the delete to finish before returning.
        withContext(Dispatchers.IO) {
            deleteSelectedMessageFromChat(messageId)
        }
    }

    override suspend fun onDeleteMessage(deleteMessageEntity: ChatMessageEntity) {
        if (chat().id != deleteMessageEntity.chatId) {
            return
        }
        deleteMessage(deleteMessageEntity)
    }

    internal suspend fun deleteMessage(message: ChatMessageEntity) {
        messageListMutex.withLock {
            val deleteMessageIndex = messageList.indexOfFirst { it.id == message.id }
            // An unknown id is logged, and the return leaves withLock, which releases the mutex,
            // with no refresh or snackbar.
            if (deleteMessageIndex == -1) {
                Timber.e(Throwable("The message with id ${message.id} was not found"))
                return
            }
            messageList.removeAt(deleteMessageIndex)
        }
        fillMessageList()
        // The snackbar is shown only for the user's own messages.
        if (message.isMyMessage) {
            listener?.showSnackbar(R.string.chat_delete_message)
        }
    }

    /**
     * Launches runChatReadFunBody and returns; each new message and each applied attachment starts
     * another such coroutine.
     */
    private suspend fun runChatReadFun(isMyMessage: Boolean) {
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            runChatReadFunBody(isMyMessage)
        }
    }

    override suspend fun onNewSystemMessage(systemMessageEntity: TeamChatSystemMessageEntity) {
        if (chat().id != systemMessageEntity.chatId) {
            return
        }
        systemMessageListMutex.withLock {
            systemMessageList.add(0, systemMessageEntity)
        }
        fillMessageList()
        listener?.scrollToLastPosition()
    }

    /**
     * Нажатие на кнопку вложения
     */
    suspend fun onClickDocumentAttachment(documentAttachment: AttachmentEntity) {
        // Runs on IO and waits until DocumentAttachmentLambda finishes.
        withContext(Dispatchers.IO) {
            DocumentAttachmentLambda(this@TeamChatMessageHelper, documentAttachment).invoke(this)
        }
    }

    override fun openDocumentAttachment(
        uri: Uri,
        downloadFileEntity: DownloadFileEntity,
        documentAttachment: AttachmentEntity
    ) {
        listener?.openDocumentAttachment(uri, downloadFileEntity, documentAttachment)
    }

    override fun onOpenDocumentAttachmentError(e: Exception) {
        listener?.showSnackbar(R.string.cannot_open_file_error_download, ShowSnackbarDuration.LONG)
    }

    fun setMyAttachments(attachmentList: List<FileChoice>, type: MediaStorageEnumType) {
        teamChatMyAttachmentHelper.setMyAttachments(attachmentList, type)
    }

    fun deleteMyAttachment(attachment: MyAttachment) {
        teamChatMyAttachmentHelper.deleteMyAttachment(attachment)
    }

    override fun fillMyAttachmentList(
        myAttachmentImageList: List<MyAttachment>,
        myAttachmentDocumentList: List<MyAttachment>
    ) {
        // toList passes new lists, so later changes to the caller's lists do not alter what the
        // listener holds.
        listener?.fillMyAttachmentList(
            myAttachmentImageList.toList(),
            myAttachmentDocumentList.toList()
        )
    }

    /**
     * Reads messageList without the mutex, so it may miss a concurrent update.
     */
    fun findMessageById(id: Int): ChatMessageEntity? {
        return messageList.firstOrNull { it.id == id }
    }

    /**
     * Launches updateMessageList and returns, so callers holding messageListMutex are not blocked
     * by it.
     */
    internal suspend fun fillMessageList() {
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            updateMessageList()
        }
    }

    override suspend fun onRemoveChat(removeChatEntity: ChatEntity) {
        // Exclusion applies only when the removed chat is the one open here.
        if (chat().id == removeChatEntity.id) {
            listener?.excludedFromChat()
        }
    }

    override suspend fun onUpdateChatEntity(updateChatEntity: ChatEntity) {
        if (chat().id == updateChatEntity.id) {
            listener?.updateChat(updateChatEntity)
        }
    }

    /**
     * Отправка события о наборе  сообщения в чат
     */
    suspend fun typingMessage() {
        // Suspends until the chat id is known.
        teamTypingMessageHelper.sendMessage(getChatId())
    }

    override fun setTypingMemberNames(typingMemberNames: String) {
        listener?.setTypingMemberNames(typingMemberNames)
    }

    /**
     * A file chosen for sending, together with the storage type it was chosen as.
     */
    data class MyAttachment(
        val name: String,
        val uri: Uri,
        val mimeType: MimeType,
        val type: MediaStorageEnumType
    )

    /**
     * Implemented by the screen. Every call reaches it through the nullable listener field, so
     * nothing is delivered before initChat sets it.
     */
    interface Listener {
        fun updateChat(chat: ChatEntity)
        fun openDocumentAttachment(uri: Uri, downloadFileEntity: DownloadFileEntity, documentAttachment: AttachmentEntity)
        fun fillMyAttachmentList(myAttachmentImageList: List<MyAttachment>, myAttachmentDocumentList: List<MyAttachment>)
        fun excludedFromChat()
        fun setTypingMemberNames(typingMemberNames: String)

        fun fillMessageList(messageList: List<ChatFillingItem>)
        fun enableSendMessageBtn(isEnable: Boolean)
        fun scrollToLastPosition()
        fun clearSendMessageField()
        /**
         * Defaults to a short duration; the size-limit and file-opening errors pass LONG.
         */
        fun showSnackbar(
            @StringRes idStringRes: Int,
            duration: ShowSnackbarDuration = ShowSnackbarDuration.SHORT
        )

        fun showOnlineStatus(isShow: Boolean)
    }
}
