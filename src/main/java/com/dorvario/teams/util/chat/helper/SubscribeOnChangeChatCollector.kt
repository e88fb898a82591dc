package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.ChatEntity

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор изменений чата
 */
class SubscribeOnChangeChatCollector(
    private val helper: TeamChatMessageHelper
) : FlowCollector<ChatEntity> {

    /**
     * Срабатывает когда пришли новые данные чата
     *
     * @param value сущность чата
     */
    override suspend fun emit(value: ChatEntity) {
        // Called once per non-null chat value, in flow order, and handed straight to the helper.
        helper.onUpdateChatEntity(value)
    }
}
