package com.dorvario.teams.util.chat.helper

import timber.log.Timber

/**
 * 타이핑 멤버 구독 오류 로그 기록
 * @receiver [Exception]
 */
internal suspend fun Exception.logTypingError() {
    // Logs only; nothing here retries the subscription or notifies the listener.
    Timber.e(this)
}
