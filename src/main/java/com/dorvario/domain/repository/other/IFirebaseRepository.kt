/*
 * Two suspend token calls, sending and deleting, each answering with OkEntity.
 */
package com.dorvario.domain.repository.other

import com.dorvario.domain.entity.common.OkEntity

interface IFirebaseRepository {
    suspend fun sendToken() : OkEntity
    suspend fun deleteToken() : OkEntity
}
