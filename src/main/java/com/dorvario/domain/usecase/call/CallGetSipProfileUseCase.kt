/*
 * Wraps the customer call repository's SIP profile lookup as a use case, with execute forwarding
 * straight to getSipProfile and returning its CallSipProfileEntity.
 */
package com.dorvario.domain.usecase.call

import com.dorvario.domain.entity.call.CallSipProfileEntity
import com.dorvario.domain.repository.customer.ICustomerCallRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class CallGetSipProfileUseCase(
    private val iCustomerCallRepository: ICustomerCallRepository
) : UseCase<Unit, CallSipProfileEntity>() {

    /**
     * Params is Unit because the lookup takes no input.
     */
    override suspend fun execute(params: Unit): CallSipProfileEntity {
        return iCustomerCallRepository.getSipProfile()
    }
}
