/*
 * Searches for members to invite into a stream using two repositories, one after the other: the
 * stream repository first, then the user repository, whose workspace result is returned.
 */
package com.dorvario.domain.usecase.stream.request.invite

import com.dorvario.domain.entity.workspace.WorkspaceSearchMemberListEntity
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.repository.team.ITeamStreamRepository
import com.dorvario.domain.usecase.base.UseCase
import com.dorvario.domain.usecase.user.SearchUserByTextInWorkspaceUseCase
import toothpick.InjectConstructor

@InjectConstructor
class TeamSearchMembersForInviteToStreamUseCase(
    private val iUserRepository: IUserRepository,
    private val iTeamStreamRepository: ITeamStreamRepository,
) : UseCase<TeamSearchMembersForInviteToStreamUseCase.Params, WorkspaceSearchMemberListEntity>() {

    /**
     * The stream search returns nothing here: it puts the call status of the found members into
     * the stream member list. The users themselves come from the workspace search.
     */
    override suspend fun execute(params: Params): WorkspaceSearchMemberListEntity {
        // This is awaited before the workspace search begins, so the statuses are stored by the
        // time the list reaches the caller. If it throws, the workspace search never runs.
        iTeamStreamRepository.searchMembersForInviteToStream(params)
        return iUserRepository.searchUserByTextInWorkspace(
            SearchUserByTextInWorkspaceUseCase.Params(
                search = params.search,
                limit = params.limit,
                offset = params.offset
            )
        )
    }

    /**
     * chatId is used only by the stream search; search, limit and offset also go to the workspace
     * search, with null passed through.
     */
    data class Params(
        val chatId: Int,
        val search: String,
        val limit: Int? = null,
        val offset: Int? = null
    )
}
