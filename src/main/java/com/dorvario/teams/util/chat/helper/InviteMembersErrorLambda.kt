package com.dorvario.teams.util.chat.helper

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorvario.domain.entity.chat.ChatEntity
import timber.log.Timber

/**
 * 사용자 추가 콜백 [inviteMembers]
 */
internal class InviteMembersErrorLambda(

    /**
     * 채팅 메시지 핼퍼
     */
    private val helper: TeamChatMessageHelper,

    /**
     * 채팅방 정보
     */
    private val chat: ChatEntity

) : suspend (Exception) -> Unit {

    /**
     * 사용자 추가 실패 콜백
     */
    override suspend fun invoke(exception: Exception) {
        Timber.e(exception)
        // The same chat is emitted on failure too, so collectors receive it whether the invite
        // succeeds or fails.
        helper.chatFlow.emit(chat)
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}
