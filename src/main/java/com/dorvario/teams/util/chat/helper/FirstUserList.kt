/*
 * Suspends until the flow emits once, then returns that first user list.
 */
package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.common.user.UserEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend inline fun firstUserList(flow: Flow<List<UserEntity>>) = flow.first()
