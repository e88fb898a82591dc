package com.dorvario.teams.screens.content.chat.chat

import com.dorvario.navigation.custom.router.CustomRouter

/**
 * 채팅방 퇴장 시 채팅 화면을 스택에서 제거합니다.
 */
internal suspend fun CustomRouter.navigateBackFromExcludedChat() {
    // Null is passed to backTo instead of a specific target screen.
    backTo(null)
}
