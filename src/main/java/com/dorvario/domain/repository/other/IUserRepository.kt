/*
 * Suspend user operations that each return a finished entity: the profile calls yield UserEntity,
 * and the text search within a workspace yields a WorkspaceSearchMemberListEntity.
 */
package com.dorvario.domain.repository.other

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.entity.workspace.WorkspaceSearchMemberListEntity
import com.dorvario.domain.usecase.user.SearchUserByTextInWorkspaceUseCase
import com.dorvario.domain.usecase.user.rest.GetUserByIdRestUseCase
import com.dorvario.domain.usecase.user.rest.UpdateUserAvatarUseCase
import com.dorvario.domain.usecase.user.rest.UpdateUserProfileUseCase

interface IUserRepository {
    suspend fun getUserById(params: GetUserByIdRestUseCase.Params): UserEntity
    suspend fun getMyProfile(): UserEntity
    suspend fun updateProfile(params: UpdateUserProfileUseCase.Params): UserEntity
    suspend fun updateUserAvatar(params: UpdateUserAvatarUseCase.Params): UserEntity
    /**
     * Takes no arguments, unlike updateUserAvatar, yet still returns a UserEntity like the other
     * profile calls.
     */
    suspend fun removeUserAvatar(): UserEntity
    suspend fun searchUserByTextInWorkspace(params: SearchUserByTextInWorkspaceUseCase.Params) : WorkspaceSearchMemberListEntity
}
