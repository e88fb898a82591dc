/*
 * Searches workspace members by text through the user repository and returns the result unchanged.
 * The variant that drops the current user also takes this Params type as its input.
 */
package com.dorvario.domain.usecase.user

import com.dorvario.domain.entity.workspace.WorkspaceSearchMemberListEntity
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class SearchUserByTextInWorkspaceUseCase(
    private val iUserRepository: IUserRepository
) : UseCase<SearchUserByTextInWorkspaceUseCase.Params, WorkspaceSearchMemberListEntity>() {

    /**
     * Only search is required; paging values are optional.
     */
    data class Params(
        val search : String,
        val limit : Int? = null,
        val offset : Int? = null
    )

    override suspend fun execute(params: Params): WorkspaceSearchMemberListEntity {
        return iUserRepository.searchUserByTextInWorkspace(params)
    }
}
