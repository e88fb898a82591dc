/*
 * Treats a successful chat rename as needing no further action and ignores the returned entity.
 */
package com.dorvario.teams.screens.content.chat.info

import com.dorvario.domain.entity.chat.ChatEntity

suspend fun renameChatSuccess(entity: ChatEntity) = Unit
