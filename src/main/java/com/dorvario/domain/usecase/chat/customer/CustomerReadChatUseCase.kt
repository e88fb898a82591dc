/*
 * Marks a customer chat as read by forwarding its chat id to the repository's readChat; the result
 * type, ReadChatEntity, comes from the team chat package.
 */
package com.dorvario.domain.usecase.chat.customer

import com.dorvario.domain.entity.chat.team.ReadChatEntity
import com.dorvario.domain.repository.customer.ICustomerChatRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class CustomerReadChatUseCase(
    private val iCustomerChatRepository: ICustomerChatRepository
) : UseCase<CustomerReadChatUseCase.Params, ReadChatEntity>() {

    override suspend fun execute(params: Params) = iCustomerChatRepository.readChat(params)

    data class Params(val chatId: Int)
}
