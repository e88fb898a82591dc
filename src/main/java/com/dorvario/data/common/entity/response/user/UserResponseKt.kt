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
    status = GetEnumType.invoke<TeamMemberStatusTypeEnum>(status),
    rol = GetEnumType.invoke<TeamMemberChatRoleTypeEnum>(rol),
    uuid = uuid
)
