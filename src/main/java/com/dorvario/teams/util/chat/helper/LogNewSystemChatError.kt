package com.dorvario.teams.util.chat.helper

import timber.log.Timber

/** 신규 시스템 채팅 구독 중 발생한 예외 기록 */
inline fun logNewSystemChatError(e: Exception) = Timber.e(e)
