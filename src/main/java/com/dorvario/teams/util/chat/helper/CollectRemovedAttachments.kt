package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.team.RemovedAttachmentEntity

import kotlinx.coroutines.flow.Flow

/** 채팅 메시지 첨부파일 삭제 이벤트를 감지하기 위한 플로우 수집 함수 */
suspend inline fun TeamChatSubscribeHelper.collectRemovedAttachments(flow: Flow<RemovedAttachmentEntity>) =
    flow.collect(RemovedAttachmentCollector(this))
