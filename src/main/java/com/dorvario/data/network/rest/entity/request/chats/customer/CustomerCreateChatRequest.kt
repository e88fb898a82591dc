/*
 * Maps customer chat-creation parameters into a serializable request carrying a phone number and
 * optional names.
 */
package com.dorvario.data.network.rest.entity.request.chats.customer

import com.dorvario.domain.usecase.chat.customer.CustomerCreateChatUseCase
import kotlinx.serialization.Serializable

@Serializable
data class CustomerCreateChatRequest(
    val phoneNumber: String,
    val firstName: String?,
    val lastName: String?
) {
    companion object {
        /**
         * The phone number is non-null, while null first or last names are copied as null rather
         * than replaced.
         */
        fun fromEntity(entity: CustomerCreateChatUseCase.Params): CustomerCreateChatRequest {
            return CustomerCreateChatRequest(
                phoneNumber = entity.phoneNumber,
                firstName = entity.firstName,
                lastName = entity.lastName
            )
        }
    }
}
