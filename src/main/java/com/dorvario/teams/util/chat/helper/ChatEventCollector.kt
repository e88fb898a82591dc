/*
 * Passes each chat event from a flow to the listener held by TeamChatSubscribeHelper, picking the
 * update or remove callback by the event's type.
 */
package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.team.TeamChatEventEntity
import com.dorvario.domain.type.chat.TeamChatEventTypeEnum
import kotlinx.coroutines.flow.FlowCollector

class ChatEventCollector(
    private val helper: TeamChatSubscribeHelper
) : FlowCollector<TeamChatEventEntity> {

    override suspend fun emit(value: TeamChatEventEntity) {
        // The listener is read again for each event, and while it is null, UPDATE and REMOVE
        // events are dropped.
        when (value.event) {
            TeamChatEventTypeEnum.UPDATE -> {
                helper.listener?.onUpdateChatEntity(value.chat)
            }
            TeamChatEventTypeEnum.REMOVE -> {
                helper.listener?.onRemoveChat(value.chat)
            }
            else -> { /* other events are ignored */ }
        }
    }
}
