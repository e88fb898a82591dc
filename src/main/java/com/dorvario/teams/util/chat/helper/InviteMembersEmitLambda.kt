package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.entity.chat.team.TeamMainChatEntity

/**
 * 사용자 추가 콜백 [inviteMembers]
 */
internal class InviteMembersEmitLambda(

    /**
     * 채팅 메시지 핼퍼
     */
    private val helper: TeamChatMessageHelper,

    /**
     * 채팅방 정보
     */
    private val chat: ChatEntity

) : suspend (TeamMainChatEntity) -> Unit {

    /**
     * 사용자 추가 콜백
     */
    override suspend fun invoke(mainChat: TeamMainChatEntity) {
        // Emits the chat given at construction; the returned mainChat is not used.
        helper.chatFlow.emit(chat)
    }
}
