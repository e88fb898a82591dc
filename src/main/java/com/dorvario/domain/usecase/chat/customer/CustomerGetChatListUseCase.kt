/*
 * Exposes the customer chat list as a use case with no input, delegating each execute call to the
 * repository's getChatList and returning its List of CustomerChatEntity unchanged.
 */
package com.dorvario.domain.usecase.chat.customer

import com.dorvario.domain.entity.chat.customer.CustomerChatEntity
import com.dorvario.domain.repository.customer.ICustomerChatRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class CustomerGetChatListUseCase(
    private val iCustomerChatRepository: ICustomerChatRepository
) : UseCase<Unit, List<CustomerChatEntity>>() {

    override suspend fun execute(params: Unit) = iCustomerChatRepository.getChatList()
}
