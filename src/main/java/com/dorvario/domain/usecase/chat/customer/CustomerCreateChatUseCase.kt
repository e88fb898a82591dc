/*
 * Creates a customer chat by passing its Params unchanged to the customer chat repository, which
 * returns the resulting CustomerChatEntity; Toothpick builds the use case through its annotated
 * constructor.
 */
package com.dorvario.domain.usecase.chat.customer

import com.dorvario.domain.entity.chat.customer.CustomerChatEntity
import com.dorvario.domain.repository.customer.ICustomerChatRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class CustomerCreateChatUseCase(
    private val iCustomerChatRepository: ICustomerChatRepository
) : UseCase<CustomerCreateChatUseCase.Params, CustomerChatEntity>() {

    override suspend fun execute(params: Params) = iCustomerChatRepository.createCustomerChat(params)

    /**
     * Only phoneNumber is required; both name fields default to null.
     */
    data class Params(
        val phoneNumber: String,
        val firstName: String? = null,
        val lastName: String? = null,
    )
}
