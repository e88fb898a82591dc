/*
 * Asks the customer chat repository to put one chat into the closed state and returns the
 * repository's result entity.
 */
package com.dorvario.domain.usecase.chat.customer.chatstatus

import com.dorvario.domain.entity.chat.customer.chatstate.CustomerSetCloseStateChatEntity
import com.dorvario.domain.repository.customer.ICustomerChatRepository
import com.dorvario.domain.usecase.base.UseCase

class SetCloseStateCustomerChatUseCase(
    private val iCustomerChatRepository: ICustomerChatRepository
) : UseCase<SetCloseStateCustomerChatUseCase.Params, CustomerSetCloseStateChatEntity>() {

    override suspend fun execute(params: Params): CustomerSetCloseStateChatEntity {
        return iCustomerChatRepository.setCloseStateChat(params)
    }

    /**
     * Params goes to the repository unchanged, so chatId is its only input and the use case adds
     * no checks on it.
     */
    data class Params(
        val chatId: Int,
    )
}
