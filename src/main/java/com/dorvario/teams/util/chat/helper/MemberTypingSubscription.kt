package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.usecase.chat.team.request.chat.typing.TeamSubscribeOnMemberTypingWithoutMeHowTextUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * 타이핑 중인 멤버 이름 구독 시작
 * @param chatFlow 채팅방 Flow
 */
internal suspend fun TeamChatSubscribeHelper.subscribeOnMemberTyping(
    chatFlow: Flow<ChatEntity?>,
) {
    // Suspends until chatFlow emits a non-null chat; only that first chat's id is used, so later
    // chat changes never resubscribe.
    val chat = chatFlow
        .filterNotNull()
        .first()                    // 최초 1회
    val chatId = chat.id

    // The names flow is collected inside onSuccess, so this call stays suspended while that flow
    // is active.
    teamSubscribeOnMemberTypingWithoutMeHowTextUseCase(
        TeamSubscribeOnMemberTypingWithoutMeHowTextUseCase.Params(chatId)
    ).handle(
        onSuccess = { names ->
            names.collectTypingNames(this)    // 이름 흐름을 listener 로 넘김
        },
        onError = {
            it.logTypingError()                        // 실패 로그
        }
    )
}
