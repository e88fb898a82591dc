package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.team.AttachmentEntity
import kotlinx.coroutines.CoroutineScope

/**
 * 문서 첨부 메세지 이벤트
 */
internal class DocumentAttachmentLambda(

    /**
     * 채팅 메시지 핼퍼
     */
    private val helper: TeamChatMessageHelper,

    /**
     * 문서 첨부 정보
     */
    private val documentAttachment: AttachmentEntity

) : suspend (CoroutineScope) -> Unit {

    /**
     * 문서 첨부 메세지 이벤트
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The download is awaited in the calling coroutine, so this call ends only when the helper
        // returns or throws.
        helper.teamChatOpenDocumentAttachmentHelper.downloadDocumentAttachment(documentAttachment)
    }
}
