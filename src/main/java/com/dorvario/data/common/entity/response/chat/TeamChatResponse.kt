package com.dorvario.data.common.entity.response.chat

import com.dorvario.data.common.entity.response.user.UserResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * A team chat; type is the chat type string (general, group, direct, self).
 */
@JsonClass(generateAdapter = true)
@Serializable
data class TeamChatResponse(
    val id: Int = -1,
    val name: String = "",
    val type: String = "",
    val members: List<TeamMemberResponse> = listOf(),
    val users: List<UserResponse> = listOf(),
    val lastMessage: TeamMessageResponse? = null,
    val unreadCount: Int = 0,
    val activeCall: Boolean = false,
    val hidden: Boolean = false
)
