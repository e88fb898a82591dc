package com.dorvario.data.common.entity.response.chat

import com.dorvario.data.common.entity.response.chat.team.thread.TeamThreadResponse
import com.dorvario.data.common.entity.response.chat.team.thread.toEntity
import com.dorvario.domain.entity.chat.ChatMessageEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * @property id 메시지 아이디
 * @property chatId 채팅방 아이디
 * @property userId 작성자 아이디
 * @property createdAt 생성일, 최초 작성된 날짜
 * @property text 작성 내용
 * @property mentionsIds 멘션된 회원 아이디
 * @property attachments 첨부 파일 목록
 * @property thread 스레드 정보
 * @property unread 메시지 읽음 여부
 * @property editedAt 수정일, 마지막으로 수정된 날짜
 * @property deleted 삭제 여부
 * @property notifications 알림 여부
 */
@Serializable
@JsonClass(generateAdapter = true)
data class TeamMessageResponse(
    val id: Int = -1,
    val chatId: Int = -1,
    val userId: Int = -1,
    val createdAt: Long = -1,
    val text: String = "",
    val mentionsIds: List<Int> = listOf(),
    val attachments: List<AttachmentResponse> = listOf(),
    val thread: TeamThreadResponse? = null,
    val unread: Boolean = true,
    val editedAt: String? = null,
    val deleted: Boolean = false,
    val notifications: Boolean = false
)

/**
 * isRead is the inverse of unread, so unread = true maps to isRead = false.
 */
fun TeamMessageResponse.toEntity(): TeamChatMessageEntity = TeamChatMessageEntity(
    id = id,
    chatId = chatId,
    userId = userId,
    text = text,
    createdAt = createdAt,
    mentionsIds = mentionsIds,
    attachments = attachments.map { it.toEntity() },
    thread = thread?.toEntity(),
    isRead = !unread,
    editedAt = editedAt,
    isDeleted = deleted,
    notifications = notifications
)

/**
 * The user is always null and isMyMessage always false here; userId, mentionsIds and
 * notifications are not carried over.
 */
fun TeamMessageResponse.toChatMessageEntity(): ChatMessageEntity = ChatMessageEntity(
    id = id,
    chatId = chatId,
    user = null,
    isMyMessage = false,
    createdAt = createdAt,
    text = text,
    attachments = attachments.map { it.toEntity() },
    thread = thread?.toEntity(),
    isRead = !unread,
    isDeleted = deleted,
    editedAt = editedAt,
)
