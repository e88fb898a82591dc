/*
 * Unpacks each batch of deleted messages and calls the listener's single-message delete callback
 * once per entity, in list order; an empty batch makes no calls.
 */
package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.ChatMessageEntity
import kotlinx.coroutines.flow.FlowCollector

class DeleteMessageListCollector(
    private val helper: TeamChatSubscribeHelper
) : FlowCollector<List<ChatMessageEntity>> {

    override suspend fun emit(value: List<ChatMessageEntity>) {
        for(entity in value) {
            helper.listener?.onDeleteMessage(entity)
        }
    }
}
