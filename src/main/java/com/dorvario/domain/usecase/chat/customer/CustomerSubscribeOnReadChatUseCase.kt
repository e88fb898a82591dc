/*
 * Provides a Flow of ReadChatEntity events by delegating to the repository's onSubscribeReadChat;
 * the events are delivered by collecting the returned Flow.
 */
package com.dorvario.domain.usecase.chat.customer

import com.dorvario.domain.entity.chat.team.ReadChatEntity
import com.dorvario.domain.repository.customer.ICustomerChatRepository
import com.dorvario.domain.usecase.base.UseCase

import kotlinx.coroutines.flow.Flow

import toothpick.InjectConstructor

@InjectConstructor
class CustomerSubscribeOnReadChatUseCase(
    private val iCustomerChatRepository: ICustomerChatRepository
) : UseCase<Unit, Flow<ReadChatEntity>>() {

    override suspend fun execute(params: Unit) = iCustomerChatRepository.onSubscribeReadChat()
}
