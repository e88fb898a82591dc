/*
 * Loads messages for one customer chat by handing the Params, which carry chatId, limit and
 * lastMessageId, to the repository's getMessageList and returning the
 * CustomerGetChatMessageListEntity it builds.
 */
package com.dorvario.domain.usecase.chat.customer

import com.dorvario.domain.entity.chat.customer.CustomerGetChatMessageListEntity
import com.dorvario.domain.repository.customer.ICustomerChatRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class CustomerGetChatMessageListUseCase(
    private val iCustomerChatRepository: ICustomerChatRepository
) : UseCase<CustomerGetChatMessageListUseCase.Params, CustomerGetChatMessageListEntity>() {

    override suspend fun execute(params: Params) = iCustomerChatRepository.getMessageList(params)

    /**
     * lastMessageId may be null; the repository decides what a null value selects.
     */
    data class Params(
        val limit: Int,
        val lastMessageId: Int?,
        val chatId: Int
    )
}
