/*
 * Obtains a Flow of customer name change events from the customer chat repository; execute only
 * returns the stream, and the events reach whoever collects that Flow.
 */
package com.dorvario.domain.usecase.chat.customer

import com.dorvario.domain.entity.chat.customer.CustomerChangeNameEntity
import com.dorvario.domain.repository.customer.ICustomerChatRepository
import com.dorvario.domain.usecase.base.UseCase

import kotlinx.coroutines.flow.Flow

import toothpick.InjectConstructor

@InjectConstructor
class CustomerSubscribeOnChangeNameUseCase(
    private val iCustomerChatRepository: ICustomerChatRepository
) : UseCase<Unit, Flow<CustomerChangeNameEntity>>() {

    override suspend fun execute(params: Unit) = iCustomerChatRepository.subscribeOnChangeCustomerName()
}
