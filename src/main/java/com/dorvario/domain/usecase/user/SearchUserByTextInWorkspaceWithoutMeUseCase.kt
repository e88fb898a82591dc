/*
 * Runs the same workspace text search as the plain search use case. It then removes the member
 * whose id matches the current user's profile.
 */
package com.dorvario.domain.usecase.user

import com.dorvario.domain.entity.workspace.WorkspaceSearchMemberListEntity
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class SearchUserByTextInWorkspaceWithoutMeUseCase(
    private val iUserRepository: IUserRepository
) : UseCase<SearchUserByTextInWorkspaceUseCase.Params, WorkspaceSearchMemberListEntity>() {

    override suspend fun execute(params: SearchUserByTextInWorkspaceUseCase.Params): WorkspaceSearchMemberListEntity {
        val entity = iUserRepository.searchUserByTextInWorkspace(params)

        // copy replaces only list, so every other field of the search result is kept.
        return entity.copy(
            list = entity.list.filter { it.id != iUserRepository.getMyProfile().id },
        )
    }
}
