package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.team.NewAttachmentEntity
import kotlinx.coroutines.flow.Flow

/**
 * 새로운 첨부 파일 정보 수집
 * @param helper TeamChatSubscribeHelper 객체
 */
internal suspend fun Flow<NewAttachmentEntity>.collectNewAttachments(
    helper: TeamChatSubscribeHelper,
) {
    // Suspends the caller until the attachment flow completes or is cancelled.
    this.collect(NewAttachmentSink(helper))
}
