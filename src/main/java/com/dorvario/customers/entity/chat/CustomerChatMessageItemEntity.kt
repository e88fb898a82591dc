/*
 * Turns customer-chat message entities into list items that the chat filling, new-message marker
 * and date divider helpers can use. The sender is taken from the given profiles when the id
 * matches the current user, the customer marker or the customer's id; otherwise it comes from a
 * suspending REST lookup.
 */
package com.dorvario.customers.entity.chat

import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.chatfilling.helper.ChatDateDividerHelper
import com.dorvario.chatfilling.helper.ChatNewMessageMarkerHelper
import com.dorvario.domain.entity.chat.customer.CustomerChatMessageEntity
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.type.chat.MessageStatusEnumType
import com.dorvario.domain.usecase.base.Result
import com.dorvario.domain.usecase.user.rest.GetUserByIdRestUseCase

data class CustomerChatMessageItemEntity(
    val id: Int,
    override val addingId: String,
    override val isMyMessage: Boolean,
    val user: UserEntity?,
    val text: String,
    override val isRead: Boolean,
    override val createdAt: Long,
) : ChatFillingItem, ChatNewMessageMarkerHelper.ChatItem, ChatDateDividerHelper.ChatItem {

    companion object {
        // User id of messages written by the customer.
        private const val CUSTOMER_ID = -1

        suspend fun fromMessageEntity(
            entity: CustomerChatMessageEntity,
            myProfile: UserEntity,
            customerProfile: UserEntity,
            getUserByIdUseCase: GetUserByIdRestUseCase
        ): CustomerChatMessageItemEntity {
            val isMine = entity.userId == myProfile.id
            // The checks run in order, so if my id is 7 and the customer's is also 7, a message
            // from user 7 gets myProfile and no network call is made.
            val user: UserEntity? = when {
                isMine -> myProfile
                entity.userId == CUSTOMER_ID -> customerProfile
                entity.userId == customerProfile.id -> customerProfile
                else -> getUserById(entity.userId, getUserByIdUseCase)
            }
            // My own messages are always read; other messages are read only when their status is
            // READ.
            val isRead = isMine || entity.status == MessageStatusEnumType.READ
            return CustomerChatMessageItemEntity(
                id = entity.id,
                addingId = entity.id.toString(),
                isMyMessage = isMine,
                user = user,
                text = entity.text,
                isRead = isRead,
                createdAt = entity.createdAt,
            )
        }

        private suspend fun getUserById(
            userId: Int,
            getUserByIdUseCase: GetUserByIdRestUseCase
        ): UserEntity? {
            val result = getUserByIdUseCase(GetUserByIdRestUseCase.Params(userId))
            // On success handle yields the user and on failure null, so the item then has no user.
            return result.handle({ it }, { null })
        }
    }
}
