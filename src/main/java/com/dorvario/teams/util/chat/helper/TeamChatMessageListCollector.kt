package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.dorvario.domain.entity.chat.team.message.toChatMessageEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the updated-messages subscription; each list goes through a
 * [TeamChatMessageListFlowCollector].
 */
class TeamChatMessageListCollector(private val helper: TeamChatSubscribeHelper) {
    suspend operator fun invoke(flow: Flow<List<TeamChatMessageEntity>>) {
        // Suspends until the flow completes; each call builds a fresh collector.
        flow.collect(TeamChatMessageListFlowCollector(helper))
    }
}

/** 갱신된 채팅 메시지 목록을 작성자 정보와 함께 리스너에 전달 */
class TeamChatMessageListFlowCollector(
    private val helper: TeamChatSubscribeHelper
) : FlowCollector<List<TeamChatMessageEntity>> {
    override suspend fun emit(entityList: List<TeamChatMessageEntity>) {
        val userList = helper.userListUseCase(Unit)
            .handle(onSuccess = { firstUserList(it) }, onError = { logUserListError(it) })

        // Each message gets its own author; it is null when the lookup failed.
        val myId = helper.myProfileDataStore.getMyId()

        helper.listener?.onUpdateChatMessageList(messageList = entityList.map { message ->
            val user = userList?.firstOrNull { it.id == message.userId }
            message.toChatMessageEntity(user, message.userId == myId)
        })
    }
}
