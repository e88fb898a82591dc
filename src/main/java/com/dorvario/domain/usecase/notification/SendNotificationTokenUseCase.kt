/*
 * Sends the notification token for one user through the notification repository and returns only
 * the ok flag of the reply.
 */
package com.dorvario.domain.usecase.notification

import com.dorvario.domain.repository.other.INotificationRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class SendNotificationTokenUseCase(
    private val iNotificationRepository: INotificationRepository
) :
    UseCase<SendNotificationTokenUseCase.Params, Boolean>() {

    override suspend fun execute(params: Params): Boolean {
        return iNotificationRepository.sendToken(params.userUuid).ok
    }

    /**
     * Only userUuid is read, and it goes straight to sendToken.
     */
    data class Params(
        val userUuid: String
    )
}
