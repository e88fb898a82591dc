/*
 * Maps three attachment keys to typed flows through the inherited onSocket. New and edited
 * attachments share one event type, while removals use their own.
 */
package com.dorvario.data.network.socket.socket.chat.team

import com.dorvario.data.network.socket.entity.response.chat.team.TeamNewAttachmentEvent
import com.dorvario.data.network.socket.entity.response.chat.team.TeamRemovedAttachmentEvent
import com.dorvario.data.network.socket.socket.BaseSocket
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class TeamChatMessageAttachmentSocket @Inject constructor() : BaseSocket() {

    suspend fun subscribeOnNewAttachment(): Flow<TeamNewAttachmentEvent> =
        onSocket("chat:new:attachment", TeamNewAttachmentEvent::class.java)

    /**
     * This uses the same type as new attachments, so a collector cannot tell an edit from an
     * addition by payload type; only the subscribed flow differs.
     */
    suspend fun subscribeOnEditedAttachment(): Flow<TeamNewAttachmentEvent> =
        onSocket("chat:edited:attachment", TeamNewAttachmentEvent::class.java)

    suspend fun subscribeOnRemovedAttachment(): Flow<TeamRemovedAttachmentEvent> =
        onSocket("chat:removed:attachment", TeamRemovedAttachmentEvent::class.java)
}
