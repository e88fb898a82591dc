/*
 * Hands back the repository's flow of status events about customer chats being closed, with no
 * input from the caller.
 */
package com.dorvario.domain.usecase.chat.customer.chatstatus

import com.dorvario.domain.entity.chat.customer.chatstate.CustomerSetChatStatusEventEntity
import com.dorvario.domain.repository.customer.ICustomerChatRepository
import com.dorvario.domain.usecase.base.UseCase

import kotlinx.coroutines.flow.Flow

import toothpick.InjectConstructor

@InjectConstructor
class SubscribeOnSetCloseStateCustomerChatUseCase(
    private val iCustomerChatRepository: ICustomerChatRepository
) : UseCase<Unit, Flow<CustomerSetChatStatusEventEntity>>() {

    /**
     * The flow itself is the result, so events reach whoever collects it rather than arriving when
     * execute returns.
     */
    override suspend fun execute(params: Unit): Flow<CustomerSetChatStatusEventEntity> {
        return iCustomerChatRepository.subscribeOnSetCloseStateChat()
    }
}
