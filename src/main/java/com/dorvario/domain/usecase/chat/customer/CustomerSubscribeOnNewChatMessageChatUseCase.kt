/*
 * Returns the repository's Flow of new customer chat messages; the use case takes Unit, so no chat
 * id is passed in and the stream is not narrowed to one chat here.
 */
package com.dorvario.domain.usecase.chat.customer

import com.dorvario.domain.entity.chat.customer.CustomerChatMessageEntity
import com.dorvario.domain.repository.customer.ICustomerChatRepository
import com.dorvario.domain.usecase.base.UseCase

import kotlinx.coroutines.flow.Flow

import toothpick.InjectConstructor

@InjectConstructor
class CustomerSubscribeOnNewChatMessageChatUseCase(
    private val iCustomerChatRepository: ICustomerChatRepository
) : UseCase<Unit, Flow<CustomerChatMessageEntity>>() {

    override suspend fun execute(params: Unit) = iCustomerChatRepository.subscribeOnNewChatMessage()
}
