package com.dorvario.teams.util.chat.helper

import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.dorvario.domain.entity.chat.team.message.toChatMessageEntity

import kotlinx.coroutines.flow.FlowCollector

/** 갱신된 채팅 메시지 목록을 작성자 정보와 함께 리스너에 전달 */
class TeamChatMessageListCollector(
    private val helper: TeamChatSubscribeHelper
) : FlowCollector<List<TeamChatMessageEntity>> {
    override suspend fun emit(entityList: List<TeamChatMessageEntity>) {
        val userList = helper.userListUseCase(Unit)
            .handle(captor = ::firstUserList, ex = ::logUserListError)

        // One user, matched on the first message's userId, goes to every message; it is null for
        // an empty list or failed lookup.
        val user = userList?.firstOrNull { it.id == entityList.firstOrNull()?.userId }
        val isMyself = user?.id == helper.myProfileDataStore.getMyId()

        helper.listener?.onUpdateChatMessageList(entityList = entityList.map { it.toChatMessageEntity(user, isMyself) })
    }
}
