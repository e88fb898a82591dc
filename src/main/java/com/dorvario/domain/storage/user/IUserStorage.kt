/*
 * Storage contract for users: a Flow of the stored list, a suspending bulk add, and a nullable
 * lookup by id.
 */
package com.dorvario.domain.storage.user

import com.dorvario.domain.entity.common.user.UserEntity
import kotlinx.coroutines.flow.Flow

interface IUserStorage {

    /**
     * Emits the stored user list.
     */
    fun subscribeOnUserList(): Flow<List<UserEntity>>

    suspend fun addUserList(userList: List<UserEntity>)

    suspend fun getUserById(userId: Int): UserEntity?
}
