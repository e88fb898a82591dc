/*
 * Sends a text message into a customer chat by delegating its Params to the repository's
 * sendMessage and returning the CustomerChatMessageEntity it gives back.
 */
package com.dorvario.domain.usecase.chat.customer

import com.dorvario.domain.entity.chat.customer.CustomerChatMessageEntity
import com.dorvario.domain.repository.customer.ICustomerChatRepository
import com.dorvario.domain.usecase.base.UseCase

class CustomerSendMessageUseCase(
    private val iCustomerChatRepository: ICustomerChatRepository
) : UseCase<CustomerSendMessageUseCase.Params, CustomerChatMessageEntity>() {

    override suspend fun execute(params: Params) = iCustomerChatRepository.sendMessage(params)

    /**
     * Both fields are required; text is passed on without any check in this class.
     */
    data class Params(
        val chatId: Int,
        val text: String
    )
}
