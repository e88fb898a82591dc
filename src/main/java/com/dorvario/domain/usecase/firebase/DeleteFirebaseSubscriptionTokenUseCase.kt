/*
 * Asks the Firebase repository to delete the subscription token and reports success as a Boolean.
 */
package com.dorvario.domain.usecase.firebase

import com.dorvario.domain.repository.other.IFirebaseRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class DeleteFirebaseSubscriptionTokenUseCase(private val iFirebaseRepository: IFirebaseRepository) :
    UseCase<Unit, Boolean>() {
    override suspend fun execute(params: Unit): Boolean {
        // Returns only the response's ok flag.
        return iFirebaseRepository.deleteToken().ok
    }
}
