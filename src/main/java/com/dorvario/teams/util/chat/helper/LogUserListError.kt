package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.common.user.UserEntity

import timber.log.Timber

/** 예외를 기록하고 사용자 목록 없이 진행 */
inline fun logUserListError(e: Exception): List<UserEntity>? {
    Timber.e(e)
    // Returning null lets callers carry on without a user list instead of failing.
    return null
}
