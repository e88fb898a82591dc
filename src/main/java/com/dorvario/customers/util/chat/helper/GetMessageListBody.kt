/*
 * Appends a fetched page of messages to messageList, converting each one with the own profile and
 * the chat's customer, then refreshes the shown list and moves the paging cursor.
 */
package com.dorvario.customers.util.chat.helper

import com.dorvario.customers.entity.chat.CustomerChatMessageItemEntity
import com.dorvario.domain.entity.chat.customer.CustomerGetChatMessageListEntity
import com.dorvario.domain.entity.chat.customer.toUserEntity
import kotlin.jvm.internal.Ref

internal suspend fun CustomerChatMessageListHelper.getMessageListBody(
    entity: CustomerGetChatMessageListEntity,
    isDataOver: Ref.BooleanRef
) {
    messageList.addAll(
        entity.messages.map {
            CustomerChatMessageItemEntity.fromMessageEntity(
                it,
                myProfileDataStore.getMyProfile(),
                initParams.chat.customer.toUserEntity(),
                getUserByIdUseCase
            )
        }
    )
    fillChatMessageList()
    // An empty page leaves isDataOver and lastMessageId unchanged, so the caller's flag keeps its
    // prior value.
    if (entity.messages.isNotEmpty()) {
        isDataOver.element = false
        lastMessageId = entity.messages.last().id
    }
}
