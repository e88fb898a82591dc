/*
 * Asks the customer chat repository to put one chat into the open state and returns the
 * repository's result entity.
 */
package com.dorvario.domain.usecase.chat.customer.chatstatus

import com.dorvario.domain.entity.chat.customer.chatstate.CustomerSetOpenStateChatEntity
import com.dorvario.domain.repository.customer.ICustomerChatRepository
import com.dorvario.domain.usecase.base.UseCase

class SetOpenStateCustomerChatUseCase(
    private val iCustomerChatRepository: ICustomerChatRepository
) : UseCase<SetOpenStateCustomerChatUseCase.Params, CustomerSetOpenStateChatEntity>() {

    override suspend fun execute(params: Params): CustomerSetOpenStateChatEntity {
        return iCustomerChatRepository.setOpenStateChat(params)
    }

    /**
     * Params goes to the repository unchanged, so chatId is its only input and no checks happen
     * here.
     */
    data class Params(
        val chatId: Int,
    )
}
