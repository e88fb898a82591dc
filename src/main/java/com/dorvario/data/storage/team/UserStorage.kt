/*
 * Holds an in-memory list of users that callers look up by id and receive as a stream of
 * snapshots. A mutex guards the list while it is read or merged. New versions are published
 * through a shared flow that replays the latest list to each new subscriber, and a separate emit
 * lock with a version counter keeps an older snapshot from being emitted after a newer one.
 */
package com.dorvario.data.storage.team

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.storage.user.IUserStorage
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject

class UserStorage @Inject constructor() : IUserStorage {

    private val mutex = Mutex()
    /**
     * emitMutex serialises emits; version counts merges made under mutex, and emittedVersion
     * records the highest version already published.
     */
    private val emitMutex = Mutex()
    private var version = 0L
    private var emittedVersion = 0L

    private var userList: MutableList<UserEntity> = arrayListOf()
    /**
     * Replay 1 with no extra buffer and SUSPEND means emit can wait for slow subscribers instead
     * of dropping a list.
     */
    private val userListFlow = MutableSharedFlow<List<UserEntity>>(1, 0, BufferOverflow.SUSPEND)

    /**
     * Returns the first stored user with a matching id, or null if there is none.
     */
    override suspend fun getUserById(userId: Int): UserEntity? {
        mutex.withLock {
            return userList.firstOrNull {
                it.id == userId
            }
        }
    }

    override fun subscribeOnUserList(): Flow<List<UserEntity>> {
        return userListFlow.asSharedFlow()
    }

    override suspend fun addUserList(userList: List<UserEntity>) {
        val (snapshot, snapshotVersion) = mutex.withLock {
            // Known users are replaced by id, the remaining new ones are appended
            val newUserList = userList.toMutableList()

            // For example, stored [1:A, 2:B] merged with [2:B', 3:C] becomes [1:A, 2:B'] and
            // leaves [3:C] to append, giving [1:A, 2:B', 3:C].
            val updatedList = this.userList.map { oldUser ->
                val newUser = userList.find { it.id == oldUser.id }
                if (newUser != null) {
                    newUserList.remove(newUser)
                    newUser
                } else {
                    oldUser
                }
            }.toMutableList()

            this.userList = updatedList
            this.userList.addAll(newUserList)
            // The version is taken inside the lock, so it follows merge order. A copy is used so
            // that later merges cannot change a snapshot that has already been emitted.
            this.userList.toList() to ++version
        }

        // Emitted after the lock is released, so a suspended emit never blocks readers; empty
        // input still emits, and a snapshot already superseded by a newer emit is skipped.
        emitMutex.withLock {
            // If merge 1 and merge 2 race and merge 2 emits first, emittedVersion becomes 2. Merge
            // 1 then sees 1 > 2 is false and does not emit.
            if (snapshotVersion > emittedVersion) {
                emittedVersion = snapshotVersion
                userListFlow.emit(snapshot)
            }
        }
    }
}
