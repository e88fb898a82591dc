/*
 * Holds the chat team member payload, readable by both kotlinx.serialization and Moshi, and maps
 * it to a domain entity. The role string is matched against the role enum's type strings, and
 * userId defaults to -1 when it is absent.
 */
package com.dorvario.data.common.entity.response.chat

import com.dorvario.domain.entity.chat.team.TeamMemberEntity
import com.dorvario.domain.type.user.TeamMemberChatRoleTypeEnum
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class TeamMemberResponse(
    val userId: Int = -1,
    val role: String? = null
)

fun TeamMemberResponse.toEntity(): TeamMemberEntity {
    // Match the role string against the enum's type strings; fall back to the unknown value
    var roleType: TeamMemberChatRoleTypeEnum? = null
    for (type in TeamMemberChatRoleTypeEnum.values()) {
        // An entry with a null type string ends the search with the unknown value, so entries
        // after it are never matched.
        if (type.typeString() == null) {
            roleType = type.returnUnknown() as TeamMemberChatRoleTypeEnum
            break
        }
        if (type.typeString() == role) {
            roleType = type
            break
        }
    }
    return TeamMemberEntity(
        userId = userId,
        role = roleType
            ?: TeamMemberChatRoleTypeEnum.values().first().returnUnknown() as TeamMemberChatRoleTypeEnum
    )
}
