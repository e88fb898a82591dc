/*
 * Passes each NewAttachmentEntity from the flow unchanged to the listener's onNewAttachment
 * callback, and drops it when no listener is set.
 */
package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.team.NewAttachmentEntity
import kotlinx.coroutines.flow.FlowCollector

class EditedAttachmentCollector(
    private val helper: TeamChatSubscribeHelper
) : FlowCollector<NewAttachmentEntity> {

    override suspend fun emit(value: NewAttachmentEntity) {
        helper.listener?.onNewAttachment(value)
    }
}
