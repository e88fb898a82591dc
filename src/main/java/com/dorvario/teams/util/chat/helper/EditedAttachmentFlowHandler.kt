/*
 * Collects a flow of attachments into an EditedAttachmentCollector and suspends until the flow
 * completes, while any exception the flow throws reaches the caller.
 */
package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.team.NewAttachmentEntity
import kotlinx.coroutines.flow.Flow

class EditedAttachmentFlowHandler (
    private val helper: TeamChatSubscribeHelper,
) : SuspendOperation<Flow<NewAttachmentEntity>> {
    override suspend fun invoke(flow: Flow<NewAttachmentEntity>) {
        flow.collect(EditedAttachmentCollector(helper))
    }

}
