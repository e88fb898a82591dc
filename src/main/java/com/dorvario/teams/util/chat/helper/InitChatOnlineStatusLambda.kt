package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.type.chat.TeamChatTypeEnum
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum
import kotlinx.coroutines.CoroutineScope

/**
 * initChat 메소드 멤버 온라인 상태 콜백
 */
internal class InitChatOnlineStatusLambda(

    /**
     * 채팅 메시지 핼퍼
     */
    private val helper: TeamChatMessageHelper,

    /**
     * 채팅 메시지 리스너
     */
    private val listener: TeamChatMessageHelper.Listener

) : suspend (CoroutineScope) -> Unit {

    /**
     * 멤버 온라인 상태 전달
     */
    override suspend fun invoke(scope: CoroutineScope) {
        /* 채팅방 정보 */
        val chat = helper.chat()

        // Self chats always show online; group chats never do.
        listener.showOnlineStatus(
            when (chat.teamGroupType) {
                TeamChatTypeEnum.SELF -> true
                // A direct chat is online only if the first member whose id is not myId is ONLINE;
                // no such member means offline.
                TeamChatTypeEnum.DIRECT -> chat.users.find { it.id != helper.myId }?.status == TeamMemberStatusTypeEnum.ONLINE
                else -> false
            }
        )
    }
}
