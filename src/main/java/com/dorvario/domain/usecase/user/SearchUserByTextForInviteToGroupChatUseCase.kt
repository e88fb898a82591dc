/*
 * Searches users by text for inviting them into a group chat. The whole Params object goes to the
 * team chat repository, and its member list result comes back unchanged.
 */
package com.dorvario.domain.usecase.user

import com.dorvario.domain.entity.workspace.WorkspaceSearchMemberListEntity
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class SearchUserByTextForInviteToGroupChatUseCase(
    private val iTeamBaseChatRepository: ITeamBaseChatRepository
) : UseCase<SearchUserByTextForInviteToGroupChatUseCase.Params, WorkspaceSearchMemberListEntity>() {

    /**
     * chatId names the group chat. limit and offset are null when the caller gives no paging
     * values.
     */
    data class Params(
        val chatId : Int,
        val search : String,
        val limit : Int? = null,
        val offset : Int? = null
    )

    override suspend fun execute(params: Params): WorkspaceSearchMemberListEntity {
        return iTeamBaseChatRepository.searchUserByTextForInviteToGroupChat(params)
    }
}
