package com.dorvario.domain.usecase.chat.team.request.chat.create

import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase
import toothpick.InjectConstructor

/**
 * 팀원 - 팀원 간 대화를 시작하기 위한 UseCase 입니다.
 * -------------------------
 * 팀원 ID를 주고 해당 팀원과의 채팅방을 생성하고, 내 프로필 ID와 함께 채팅방 정보를 반환합니다.
 */
@InjectConstructor
class TeamCreateDirectChatUseCase constructor(
    private val iUserRepository: IUserRepository,
    private val iTeamBaseChatRepository: ITeamBaseChatRepository
) : UseCase<TeamCreateDirectChatUseCase.Params, ChatEntity>() {
    /**
     * Params
     * ------
     * userId : 채팅방을 생성할 사용자의 ID
     */
    data class Params(
        val userId: Int
    )

    override suspend fun execute(params: Params): ChatEntity {
        /**
         * The chat is created first, so if getMyProfile then throws, the chat already exists but
         * no ChatEntity is returned.
         */
        var direct = iTeamBaseChatRepository.createDirectChat(params)
        var profile = iUserRepository.getMyProfile()
        /**
         * The created chat is converted together with my own profile id.
         */
        return ChatEntity.fromMainTeamChatEntity(direct,profile.id)
    }
}
