/*
 * Forwards each removed-attachment event from a flow to the helper's current listener, one call
 * per emit.
 */
package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.team.RemovedAttachmentEntity

import kotlinx.coroutines.flow.FlowCollector

/** 첨부파일 삭제 이벤트를 리스너에 전달 */
class RemovedAttachmentCollector(
    private val helper: TeamChatSubscribeHelper
) : FlowCollector<RemovedAttachmentEntity> {
    override suspend fun emit(entity: RemovedAttachmentEntity) {
        // Events are dropped while no listener is set.
        helper.listener?.onRemovedAttachment(removedAttachmentEntity = entity)
    }
}
