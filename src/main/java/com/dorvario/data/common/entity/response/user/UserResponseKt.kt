/*
 * Converts a parsed UserResponse into the domain UserEntity: a missing own phone number becomes an
 * empty string, the avatar is mapped only when present, and the status and rol strings are turned
 * into their enum types.
 */
package com.dorvario.data.common.entity.response.user

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.type.base.GetEnumType
import com.dorvario.domain.type.user.TeamMemberChatRoleTypeEnum
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum

fun UserResponse.toEntity() = UserEntity(
    id = id,
    email = email,
    firstName = firstName,
    lastName = lastName,
    companyPhoneNumber = companyPhoneNumber,
    ownPhoneNumber = ownPhoneNumber ?: "",
    avatar = avatar?.toEntity(),
    status = GetEnumType.getType<TeamMemberStatusTypeEnum>(status),
    rol = GetEnumType.getType<TeamMemberChatRoleTypeEnum>(rol),
    uuid = uuid
)
