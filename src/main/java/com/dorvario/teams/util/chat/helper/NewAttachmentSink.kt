/*
 * Passes each attachment that collectNewAttachments collects on to the helper's listener.
 */
package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.team.NewAttachmentEntity
import kotlinx.coroutines.flow.FlowCollector

internal class NewAttachmentSink(
    private val helper: TeamChatSubscribeHelper,
) : FlowCollector<NewAttachmentEntity> {
    override suspend fun emit(value: NewAttachmentEntity) {
        // The listener is read again for each value, and when it is null the attachment is dropped
        // silently.
        helper.listener?.onNewAttachment(value)
    }
}
