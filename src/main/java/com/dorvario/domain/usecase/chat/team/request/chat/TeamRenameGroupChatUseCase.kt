/*
 * Renames a team group chat. Params carries the chat id and new name to the repository, and the
 * chat it returns is turned into a ChatEntity for the current user.
 */
package com.dorvario.domain.usecase.chat.team.request.chat

import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase
import toothpick.InjectConstructor

@InjectConstructor
class TeamRenameGroupChatUseCase(
    private val iTeamBaseChatRepository: ITeamBaseChatRepository,
    private val iUserRepository: IUserRepository
) : UseCase<TeamRenameGroupChatUseCase.Params, ChatEntity>() {
    override suspend fun execute(params: Params): ChatEntity {
        val chat = iTeamBaseChatRepository.renameGroupChat(params)
        val myProfile = iUserRepository.getMyProfile()

        return ChatEntity.fromMainTeamChatEntity(entity = chat, myId = myProfile.id)
    }

    /**
     * Params goes to the repository as it is, so neither field is checked here.
     */
    data class Params(
        val chatId: Int,
        val name: String,
    )
}
