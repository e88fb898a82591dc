package com.dorvario.domain.usecase.chat.team.request.chat.create

import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase
import toothpick.InjectConstructor

/**
 * 그룹 채팅방을 생성하기 위한 UseCase 입니다.
 * -------------------------
 * 채팅방명을 주고 새로운 그룹 채팅방을 생성하고, 내 프로필 ID와 함께 채팅방 정보를 반환합니다.
 */
@InjectConstructor
class TeamCreateGroupChatUseCase constructor(
    private val iUserRepository: IUserRepository,
    private val iTeamBaseChatRepository: ITeamBaseChatRepository
) : UseCase<TeamCreateGroupChatUseCase.Params, ChatEntity>() {
    /**
     * Params
     * ------
     * chatName : 채팅방명
     *
     */
    data class Params(
        val chatName : String
    )

    override suspend fun execute(params: Params): ChatEntity {
        /**
         * The room is created before the profile lookup, so a failure in getMyProfile leaves the
         * new group chat in place with no result returned.
         */
        var groupChat = iTeamBaseChatRepository.createGroupChat(params)
        var profile = iUserRepository.getMyProfile()
        /**
         * My profile id is passed alongside the new chat.
         */
        return ChatEntity.fromMainTeamChatEntity(groupChat,profile.id)
    }
}
