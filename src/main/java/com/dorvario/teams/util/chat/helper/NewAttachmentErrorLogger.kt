package com.dorvario.teams.util.chat.helper

import timber.log.Timber

/**
 * 새로운 첨부파일 구독 오류 로그 기록
 * @receiver [Exception]
 */
internal suspend fun Exception.logNewAttachmentError() {
    // Only logs the exception; no retry or listener callback follows from here.
    Timber.e(this)
}
