/*
 * Maps a parsed customer message into the domain CustomerChatMessageEntity, turning its status
 * strings into enum constants and substituting -1 where the user or assigned-user id is missing.
 * One reified helper serves both status enums.
 */
@file:JvmName("CustomerMessageResponseKt")

package com.dorvario.data.common.entity.response.chat

import com.dorvario.domain.entity.chat.customer.CustomerChatMessageEntity
import com.dorvario.domain.type.base.BaseType
import com.dorvario.domain.type.chat.CustomerChatStatusEnumType
import com.dorvario.domain.type.chat.MessageStatusEnumType

fun CustomerMessageResponse.toEntity(): CustomerChatMessageEntity {
    return CustomerChatMessageEntity(
        id = id,
        chatId = chatId,
        chatStatus = getEnumType<CustomerChatStatusEnumType>(chat?.status),
        assignedUserId = chat?.assignedUserId ?: -1,
        userId = userId ?: -1,
        createdAt = createdAt,
        text = text,
        status = getEnumType<MessageStatusEnumType>(status)
    )
}

// Finds the constant whose type string matches; a constant without a type string,
// or no match at all, yields the unknown value.
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> getEnumType(value: String?): T where T : Enum<T>, T : BaseType {
    // Constants are checked in declaration order, and the first one with a null type string ends
    // the search, so constants declared after it are never compared.
    for (entry in enumValues<T>()) {
        if (entry.typeString() == null) {
            return entry.returnUnknown<T>()
        }
        if (entry.typeString() == value) {
            return entry
        }
    }
    return enumValues<T>().first().returnUnknown<T>()
}
