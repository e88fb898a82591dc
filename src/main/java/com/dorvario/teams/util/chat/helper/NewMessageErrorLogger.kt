package com.dorvario.teams.util.chat.helper

import timber.log.Timber

/**
 * 새로운 메시지 구독 오류 로그 기록
 * @receiver [Exception]
 */
internal suspend fun Exception.logNewMessageError() {
    // Only logs the exception; no retry or listener callback follows from here.
    Timber.e(this)
}
