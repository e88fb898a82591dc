/*
 * Suspend calls to send a token for a user UUID, remove it, and set a push flag.
 */
package com.dorvario.domain.repository.other

import com.dorvario.domain.entity.common.OkEntity

interface INotificationRepository {
    suspend fun sendToken(userUuid: String): OkEntity
    suspend fun removeToken(): OkEntity

    suspend fun setPushEnabledInSettings(isEnable : Boolean)
}
