/*
 * Maps a CustomerEntity onto the UserEntity shape, with the same field mapping used for
 * name-change records.
 */
@file:JvmName("CustomerEntityKt")

package com.dorvario.domain.entity.chat.customer

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.type.user.TeamMemberChatRoleTypeEnum
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum

fun CustomerEntity.toUserEntity(): UserEntity {
    // Null names become empty strings, and fullName is not passed. Fields with no customer
    // counterpart get empty strings, null or UNKNOWN.
    return UserEntity(
        id,
        "",
        firstName.orEmpty(),
        lastName.orEmpty(),
        "",
        phoneNumber,
        null,
        TeamMemberStatusTypeEnum.UNKNOWN,
        TeamMemberChatRoleTypeEnum.UNKNOWN,
        ""
    )
}
