/*
 * Turns the customer inside a CustomerChangeNameEntity into a UserEntity and drops the chat id.
 * Null names become empty strings, and fields with no customer counterpart get empty strings, null
 * or UNKNOWN.
 */
@file:JvmName("CustomerChangeNameEntityKt")

package com.dorvario.domain.entity.chat.customer

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.type.user.TeamMemberChatRoleTypeEnum
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum

fun CustomerChangeNameEntity.toUserEntity(): UserEntity {
    return UserEntity(
        customer.id,
        "",
        customer.firstName.orEmpty(),
        customer.lastName.orEmpty(),
        "",
        customer.phoneNumber,
        null,
        TeamMemberStatusTypeEnum.UNKNOWN,
        TeamMemberChatRoleTypeEnum.UNKNOWN,
        ""
    )
}
