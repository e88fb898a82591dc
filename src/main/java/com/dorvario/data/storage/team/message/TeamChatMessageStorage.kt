/*
 * Keeps per-chat message lists in memory and publishes a snapshot of every chat through a shared
 * flow that replays its latest value. Every change to the list is made under one Mutex, and the
 * finished list is then copied and emitted to collectors of subscribeOnChatMessageList. Live
 * messages go to the head of a chat's list. Fetched or edited messages replace existing ones with
 * the same id, and any that don't match are added at the tail. Attachment events rebuild the
 * affected message under the lock, release the lock, and then pass the result through
 * onUpdateMessageList.
 */
package com.dorvario.data.storage.team.message

import com.dorvario.domain.di.MainPresenterCoroutineScope
import com.dorvario.domain.entity.chat.team.NewAttachmentEntity
import com.dorvario.domain.entity.chat.team.RemovedAttachmentEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatCommonMessageEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.dorvario.domain.entity.chat.team.toAttachmentEntity
import com.dorvario.domain.storage.team.chat.ITeamChatMessageStorage
import com.dorvario.domain.storage.team.chat.TeamChatMessageStorageData
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TeamChatMessageStorage @Inject constructor(
    private val mainPresenterCoroutineScope: MainPresenterCoroutineScope
) : ITeamChatMessageStorage {

    /**
     * Mutex is not reentrant, so methods that end in onUpdateMessageList call it only after their
     * own withLock block has finished; calling it inside the block would suspend forever.
     */
    private val mutex = Mutex()

    /**
     * Each add path looks up the chatId before adding, which keeps one entry per chat. Entries are
     * swapped by index for copies and are never changed in place.
     */
    private val teamChatMessageEntityList = mutableListOf<TeamChatMessageStorageData>()

    // replay = 1 : 새로 구독하는 사람에게 가장 최근 데이터 하나를 즉시 전달
    private val teamMessageEntityListFlow = MutableSharedFlow<List<TeamChatMessageStorageData>>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    // 방이나 메시지가 없을 때 잠시 보관하는 파일
    private val queueNewAttachmentList = mutableListOf<NewAttachmentEntity>()

    override fun readChat(chatId: Int) {
        // readChat cannot suspend, so the locked update runs in the block given to launchIO.
        mainPresenterCoroutineScope.launchIO {
            mutex.withLock {
                // A missing chat gives -1 here, but the index is only used after the null check
                // below.
                val indexStorage = teamChatMessageEntityList.indexOfFirst { it.chatId == chatId }
                val targetChatMessageStorageData = teamChatMessageEntityList.firstOrNull { it.chatId == chatId }
                if ( targetChatMessageStorageData != null ) {
                    // Only TeamChatMessageEntity messages are marked read; other common message
                    // types pass through unchanged.
                    val updateChatMessageList = targetChatMessageStorageData.messageList.map { msg ->
                        if ( msg is TeamChatMessageEntity ) {
                            msg.copy(isRead = true)
                        } else {
                            msg
                        }
                    }
                    teamChatMessageEntityList[indexStorage] = targetChatMessageStorageData.copy(messageList = updateChatMessageList)
                    // Unlike the other mutators, this one emits while still holding the lock.
                    teamMessageEntityListFlow.emit(teamChatMessageEntityList.toList())
                }
            }
        }
    }

    override fun subscribeOnChatMessageList(): Flow<List<TeamChatMessageStorageData>> {
        return teamMessageEntityListFlow
    }

    override suspend fun onNewSystemMessage(message: TeamChatCommonMessageEntity) {
        addNewMessage(message)
    }

    override suspend fun onNewMessage(message: TeamChatCommonMessageEntity) {
        addNewMessage(message)
    }

    /**
     * Used for both system and regular live messages and puts the new message first.
     */
    private suspend fun addNewMessage(newMessage: TeamChatCommonMessageEntity) {
        mutex.withLock {
            val chatStorageMessage = teamChatMessageEntityList.firstOrNull { it.chatId == newMessage.chatId }
            if ( chatStorageMessage == null ) {
                teamChatMessageEntityList.add(
                    TeamChatMessageStorageData(
                        chatId = newMessage.chatId,
                        messageList = listOf(newMessage),
                        totalCount = 1
                    )
                )
            } else {
                // Only TeamChatMessageEntity messages count toward totalCount. For example, with 3
                // stored messages and totalCount 10, a regular message raises the count to 11, but
                // a system message leaves it at 10 while the list grows to 4.
                val totalCount = if ( newMessage is TeamChatMessageEntity ) {
                    chatStorageMessage.totalCount.plus(1)
                } else {
                    chatStorageMessage.totalCount
                }
                // New message first, then the previous list, so the list stays newest-first.
                val updateChatMessageList = mutableListOf<TeamChatCommonMessageEntity>()
                updateChatMessageList.add(newMessage)
                updateChatMessageList.addAll(chatStorageMessage.messageList)
                // chatStorageMessage was taken from this same list, so indexOf finds its slot.
                val indexStorage = teamChatMessageEntityList.indexOf(chatStorageMessage)
                teamChatMessageEntityList[indexStorage] = chatStorageMessage.copy(
                    messageList = updateChatMessageList,
                    totalCount = totalCount
                )
            }
        }
        // Emits after the lock is released, even when a new chat entry was created.
        teamMessageEntityListFlow.emit(teamChatMessageEntityList.toList())
    }

    override suspend fun addChatMessageDataList(chatMessageData: TeamChatMessageStorageData) {
        mutex.withLock {
            val chatStorageMessage = teamChatMessageEntityList.firstOrNull { it.chatId == chatMessageData.chatId }
            // For a chat already stored, only totalCount comes from the argument; its messages are
            // merged by the call below.
            if ( chatStorageMessage == null ) {
                teamChatMessageEntityList.add(chatMessageData)
            } else {
                val totalCount = chatMessageData.totalCount
                val indexStorage = teamChatMessageEntityList.indexOf(chatStorageMessage)
                teamChatMessageEntityList[indexStorage] = chatStorageMessage.copy(
                    totalCount = totalCount
                )
            }
        }
        // For a new chat, the data was just stored, so every incoming message matches by id and
        // replaces itself, and nothing is left to append.
        onUpdateMessageList(chatMessageData.messageList)
    }

    override suspend fun onUpdateMessageList(messageList: List<TeamChatCommonMessageEntity>) {
        // An empty list changes nothing but still emits the current snapshot. The chat is taken
        // from the first message alone.
        messageList.firstOrNull()?.let { message ->
            val chatId = message.chatId
            val mutableMessageList = messageList.toMutableList()
            mutex.withLock {
                val chatStorageMessage = teamChatMessageEntityList.firstOrNull { it.chatId == chatId }
                // 새 방은 아래 addMessageList 에서 추가
                if ( chatStorageMessage != null ) {
                    val updateMessageList = mutableListOf<TeamChatCommonMessageEntity>()
                    for( msg in chatStorageMessage.messageList ) {
                        // If two incoming messages share an id, only the first replaces the stored
                        // one; the other stays in the remainder and is appended.
                        val newMessage = messageList.firstOrNull { it.id == msg.id }
                        updateMessageList.add(if ( newMessage == null ) {
                            msg
                        } else {
                            // Matched messages are removed from the remainder, so only unmatched
                            // ones reach addMessageList.
                            mutableMessageList.remove(newMessage)
                            newMessage
                        })
                    }
                    val indexStorage = teamChatMessageEntityList.indexOf(chatStorageMessage)
                    teamChatMessageEntityList[indexStorage] = chatStorageMessage.copy(
                        messageList = updateMessageList
                    )
                }
                // When the chat exists, addMessageList reads only messageList from this copy and
                // appends the remainder at the tail. For a new chat, totalCount starts as the
                // number of unmatched messages.
                val newTeamChatMessageStorageData = chatStorageMessage?.copy(
                    messageList = mutableMessageList
                ) ?: TeamChatMessageStorageData(
                    chatId = chatId,
                    messageList = mutableMessageList,
                    totalCount = mutableMessageList.size
                )
                // Runs inside the lock already held here.
                addMessageList(newTeamChatMessageStorageData)
            }
        }
        teamMessageEntityListFlow.emit(teamChatMessageEntityList.toList())
    }

    /**
     * Does not lock. Callers must already hold mutex.
     */
    private fun addMessageList(chatMessageData: TeamChatMessageStorageData) {
        val chatStorageMessage = teamChatMessageEntityList.firstOrNull { it.chatId == chatMessageData.chatId }
        if ( chatStorageMessage == null ) {
            teamChatMessageEntityList.add(chatMessageData)
        } else {
            val updateMessageList = chatStorageMessage.messageList.toMutableList()
            updateMessageList.addAll(chatMessageData.messageList)
            val indexStorage = teamChatMessageEntityList.indexOf(chatStorageMessage)
            teamChatMessageEntityList[indexStorage] = chatStorageMessage.copy(
                messageList = updateMessageList
            )
        }
    }

    override suspend fun onNewAttachment(attachment: NewAttachmentEntity) {
        var updateMessage: TeamChatCommonMessageEntity? = null
        mutex.withLock {
            val chatStorageMessage = teamChatMessageEntityList.firstOrNull { it.chatId == attachment.chatId }
            if ( chatStorageMessage == null ) {
                // With no stored chat, the attachment is kept in queueNewAttachmentList and no
                // message changes.
                queueNewAttachmentList.add(attachment)
            } else {
                // The id must match and the message must be a TeamChatMessageEntity; otherwise the
                // attachment is queued as well.
                val message = chatStorageMessage.messageList.firstOrNull { it.id == attachment.messageId && it is TeamChatMessageEntity }
                if ( message == null ) {
                    queueNewAttachmentList.add(attachment)
                } else {
                    val newChatMessage = (message as TeamChatMessageEntity)
                    val newAttachmentList = newChatMessage.attachments.toMutableList()
                    // The new attachment is added to the end of the copied list; the stored
                    // message is replaced only through onUpdateMessageList.
                    newAttachmentList.add(attachment.toAttachmentEntity())
                    updateMessage = newChatMessage.copy(
                        attachments = newAttachmentList
                    )
                }
            }
        }
        // Called after the lock is released because onUpdateMessageList takes the same mutex.
        updateMessage?.let { newMessage ->
            onUpdateMessageList(listOf(newMessage))
        }
    }

    override suspend fun onRemovedAttachment(removedAttachment: RemovedAttachmentEntity) {
        var updateMessage: TeamChatCommonMessageEntity? = null
        mutex.withLock {
            val chatStorageMessage = teamChatMessageEntityList.firstOrNull { it.chatId == removedAttachment.chatId }
            if ( chatStorageMessage != null ) {
                val message = chatStorageMessage.messageList.firstOrNull {
                    // Messages with no attachments are skipped, so removing from an empty message
                    // does nothing and nothing is queued.
                    it.id == removedAttachment.messageId && it is TeamChatMessageEntity && (it.attachments.isNotEmpty() == true)
                }
                if ( message != null ) {
                    val newChatMessage = (message as TeamChatMessageEntity)
                    val newAttachmentList = newChatMessage.attachments.toMutableList()
                    // Removes every attachment whose id matches; if none match, the copy is equal
                    // in content to the stored message.
                    newAttachmentList.removeIf { it.id == removedAttachment.attachmentId }
                    updateMessage = newChatMessage.copy(
                        attachments = newAttachmentList
                    )
                }
            }
        }
        // Runs outside the lock for the same reason as in onNewAttachment.
        updateMessage?.let { newMessage ->
            onUpdateMessageList(listOf(newMessage))
        }
    }

    override suspend fun onDeleteMessageList(messageList: List<TeamChatCommonMessageEntity>) {
        messageList.firstOrNull()?.let { message ->
            val chatId = message.chatId
            mutex.withLock {
                val chatStorageMessage = teamChatMessageEntityList.firstOrNull { it.chatId == chatId }
                if ( chatStorageMessage != null ) {
                    val newMessageList = chatStorageMessage.messageList.toMutableList()
                    // Deletion matches by id only, across the first message's chat.
                    newMessageList.removeAll { messageList.any { deletedMessage -> deletedMessage.id == it.id } }
                    val indexStorage = teamChatMessageEntityList.indexOf(chatStorageMessage)
                    // totalCount is left as it was after deletion.
                    teamChatMessageEntityList[indexStorage] = chatStorageMessage.copy(
                        messageList = newMessageList
                    )
                }
            }
        }
        // Emits even when the list was empty or the chat was not found.
        teamMessageEntityListFlow.emit(teamChatMessageEntityList.toList())
    }
}
