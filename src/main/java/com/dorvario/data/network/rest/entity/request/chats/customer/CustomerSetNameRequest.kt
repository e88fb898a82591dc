/*
 * Turns customer set-name use case parameters into a kotlinx-serializable request body holding the
 * first and last name.
 */
package com.dorvario.data.network.rest.entity.request.chats.customer

import com.dorvario.domain.usecase.chat.customer.CustomerSetNameUseCase
import kotlinx.serialization.Serializable

@Serializable
data class CustomerSetNameRequest(
    val firstName: String,
    val lastName: String
) {
    companion object {
        /**
         * Maps the fields one to one with no checks, so blank names are placed in the request as
         * given.
         */
        fun fromEntity(entity: CustomerSetNameUseCase.Params): CustomerSetNameRequest {
            return CustomerSetNameRequest(
                firstName = entity.firstName,
                lastName = entity.lastName
            )
        }
    }
}
