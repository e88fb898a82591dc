/*
 * Turns a loaded page of team chat messages into storage data for one chat, leaving out
 * isDataOver.
 */
package com.dorvario.domain.usecase.chat.team.request.message.local

import com.dorvario.domain.storage.team.chat.TeamChatMessageStorageData

/**
 * Data holds no chat id, so the caller passes it.
 */
fun TeamGetPagingChatMessageListUseCase.Data.toTeamChatMessageStorageData(
    chatId: Int,
): TeamChatMessageStorageData {
    return TeamChatMessageStorageData(
        chatId = chatId,
        messageList = messageList,
        totalCount = totalCount,
    )
}
