/*
 * Asks the notification repository to remove the token and reduces its reply to the ok flag, so
 * callers get only a Boolean.
 */
package com.dorvario.domain.usecase.notification

import com.dorvario.domain.repository.other.INotificationRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class RemoveNotificationTokenUseCase(
    private val iNotificationRepository: INotificationRepository
) :
    UseCase<Unit, Boolean>() {

    override suspend fun execute(params: Unit): Boolean {
        return iNotificationRepository.removeToken().ok
    }
}
