/*
 * Publishes a chat entity by emitting it into the helper's chatFlow.
 */
package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.ChatEntity

internal suspend fun TeamChatMessageHelper.emitChat(entity: ChatEntity) = chatFlow.emit(entity)
