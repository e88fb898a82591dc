package com.dorvario.domain.usecase.chat.team.request.chat

import com.dorvario.domain.entity.chat.team.TeamMainChatEntity
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase
import kotlinx.coroutines.flow.Flow
import toothpick.InjectConstructor

/**
 * !!! 모든 채팅방 리스트의 변화를 구독하기 위한 UseCase 입니다 !!!
 */
@InjectConstructor
class TeamSubscribeOnMainTeamChatListUseCase constructor(
    private val iTeamBaseChatRepository: ITeamBaseChatRepository
) : UseCase<Unit, Flow<List<TeamMainChatEntity>>>() {
    // 채팅방 리스트의 변화가 지속적으로 전달되는 Flow가 반환됩니다.
    override suspend fun execute(params: Unit): Flow<List<TeamMainChatEntity>> {
        // The repository's Flow is returned without being collected here, so each emission reaches
        // the caller unchanged.
        return iTeamBaseChatRepository.subscribeOnChatList()
    }
}
