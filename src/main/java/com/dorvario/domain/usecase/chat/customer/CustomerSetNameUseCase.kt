/*
 * Sets a customer's first and last name for a chat by forwarding Params to the repository's
 * setCustomerName and returning the CustomerEntity it gives back.
 */
package com.dorvario.domain.usecase.chat.customer

import com.dorvario.domain.entity.chat.customer.CustomerEntity
import com.dorvario.domain.repository.customer.ICustomerChatRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class CustomerSetNameUseCase(
    private val iCustomerChatRepository: ICustomerChatRepository
) : UseCase<CustomerSetNameUseCase.Params, CustomerEntity>() {

    override suspend fun execute(params: Params) = iCustomerChatRepository.setCustomerName(params)
    /**
     * Unlike CustomerCreateChatUseCase.Params, both names are non-null with no defaults, so
     * callers must supply each one.
     */
    data class Params(
        val chatId: Int,
        val firstName: String,
        val lastName: String,
    )
}
