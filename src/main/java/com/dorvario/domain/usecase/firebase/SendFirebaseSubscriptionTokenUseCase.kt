/*
 * Sends the subscription token through the Firebase repository, reporting success as a Boolean.
 */
package com.dorvario.domain.usecase.firebase

import com.dorvario.domain.repository.other.IFirebaseRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class SendFirebaseSubscriptionTokenUseCase(private val iFirebaseRepository: IFirebaseRepository) :
    UseCase<Unit, Boolean>() {
    override suspend fun execute(params: Unit): Boolean {
        // Other response data is dropped; only ok is kept.
        return iFirebaseRepository.sendToken().ok
    }
}
