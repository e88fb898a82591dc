package com.dorvario.domain.usecase.chat.team.request.message.local

import com.dorvario.domain.entity.chat.team.message.TeamChatCommonMessageEntity
import com.dorvario.domain.usecase.base.Result
import com.dorvario.domain.usecase.base.UseCase
import com.dorvario.domain.usecase.chat.team.request.message.params.TeamGetChatMessageListParams
import com.dorvario.domain.usecase.chat.team.request.message.rest.TeamGetChatMessageListUseCase

import toothpick.InjectConstructor

@InjectConstructor
class TeamGetPagingChatMessageListUseCase(
    private val teamGetChatMessageListUseCase: TeamGetChatMessageListUseCase,
) : UseCase<TeamGetChatMessageListParams, TeamGetPagingChatMessageListUseCase.Data>() {

    data class Data(
        val messageList: List<TeamChatCommonMessageEntity>,
        val totalCount: Int,
        val isDataOver: Boolean,
    )

    /**
     * Kept by this instance, which each screen that loads pages gets anew, and keyed by chat id;
     * once true, later calls for that chat return empty without a request.
     */
    // Per chat id: true once a page came back shorter than the requested limit
    private val isDataOverList = mutableMapOf<Int, Boolean>()

    private var limit = 0

    override suspend fun execute(params: TeamGetChatMessageListParams): Data {
        // Data reports this prior flag, so a short page shows as over only on the next, empty
        // call.
        val isDataOver = isDataOverList[params.chatId] ?: false
        if (isDataOver) return Data(messageList = listOf(), totalCount = 0, isDataOver = true)

        limit = params.limit

        // System messages count toward the page: limit 20 with 15 messages and 3 system ones gives
        // 18 < 20, so the chat is over. A null result also counts as over.
        return teamGetChatMessageListUseCase(params)
            .handle(
                onSuccess = { data ->
                    val messagList = mutableListOf<TeamChatCommonMessageEntity>()
                    messagList.addAll(data.messageList)
                    messagList.addAll(data.systemMessageList)

                    isDataOverList[params.chatId] = messagList.size < limit

                    Data(
                        messageList = messagList,
                        totalCount = data.totalCount,
                        isDataOver = isDataOver,
                    )
                },
                onError = { throw it },
            ) ?: Data(messageList = listOf(), totalCount = 0, isDataOver = true)
    }
}
