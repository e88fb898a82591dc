package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.team.ReadChatEntity

/**
 * 채팅 읽음 처리
 */
internal class ReadChatFunLambda(

        /**
         * 채팅 메시지 핼퍼
         */
        private val helper: TeamChatMessageHelper

) : suspend (ReadChatEntity) -> Unit {

    /**
     * 채팅 읽음 처리
     */
    override suspend fun invoke(readChat: ReadChatEntity) {
        /* 코루틴 안전성 확보를 위한 뮤텍스 처리 */
        val messageListMutex = helper.messageListMutex
        // Held across the read and the reassignment so concurrent updates are not lost.
        messageListMutex.lock(null)

        /* 모든 메세지 읽음 처리 */
        try {
            helper.messageList = helper.messageList.map {
                it.copy(isRead = true)
            }.toMutableList()
        } finally {
            // Unlocked in finally, so a failure never leaves the mutex held.
            messageListMutex.unlock(null)
        }

        /* 미리 설정한 메세지 리스트 세팅 */
        helper.fillMessageList()
    }
}
