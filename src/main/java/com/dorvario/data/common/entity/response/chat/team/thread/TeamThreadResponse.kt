package com.dorvario.data.common.entity.response.chat.team.thread

import com.dorvario.data.common.entity.response.chat.TeamChatResponse
import com.dorvario.data.common.entity.response.chat.TeamMemberResponse
import com.dorvario.data.common.entity.response.chat.TeamMessageResponse
import com.dorvario.data.common.entity.response.chat.toEntity
import com.dorvario.data.common.entity.response.user.UserResponse
import com.dorvario.data.common.entity.response.user.toEntity
import com.dorvario.domain.entity.chat.team.thread.TeamThreadEntity
import com.dorvario.domain.type.base.GetEnumType
import com.dorvario.domain.type.chat.TeamChatTypeEnum
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * A thread: the message it hangs on (assignedMessage), its last reply and its chat.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class TeamThreadResponse(
    val id: Int = -1,
    val members: List<TeamMemberResponse> = listOf(),
    val type: String = "",
    val name: String = "",
    val lastMessage: TeamMessageResponse? = null,
    val users: List<UserResponse> = listOf(),
    val followed: Boolean = false,
    val hasUnread: Boolean = false,
    val unreadCount: Int = 0,
    val assignedMessage: TeamMessageResponse = TeamMessageResponse(),
    val chat: TeamChatResponse? = null,
    val totalReplies: Int = 0
)

/**
 * The entity always gets a null chat: the response's chat is not carried over.
 * The type string is mapped to TeamChatTypeEnum through GetEnumType.
 */
fun TeamThreadResponse.toEntity(): TeamThreadEntity =
    TeamThreadEntity(
        id = id,
        members = members.map { it.toEntity() },
        type = GetEnumType.getType<TeamChatTypeEnum>(type),
        chat = null,
        lastMessage = lastMessage?.toEntity(),
        users = users.map { it.toEntity() },
        isFollowed = followed,
        hasUnread = hasUnread,
        unreadCount = unreadCount,
        assignedMessage = assignedMessage.toEntity(),
        totalReplies = totalReplies
    )
