/*
 * Implements IUserRepository using a local profile store and the users REST API, with no state of
 * its own beyond the two injected dependencies. Your own profile is read from MyProfileDataStore
 * without a network call. The other methods call UsersApi and map the response to domain entities
 * with toEntity. Methods that take use-case params first turn them into a request object via
 * fromEntity, so request shape and domain shape stay separate.
 */
package com.dorvario.data.repository.other

import com.dorvario.data.common.entity.response.user.toEntity
import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.data.network.rest.api.UsersApi
import com.dorvario.data.network.rest.entity.request.user.GetUserByIdRequest
import com.dorvario.data.network.rest.entity.request.user.SearchUsersByTextInWorkspaceRequest
import com.dorvario.data.network.rest.entity.request.user.UpdateAvatarRequest
import com.dorvario.data.network.rest.entity.request.user.UpdateUserProfileRequest
import com.dorvario.data.network.rest.entity.response.workspaces.toEntity
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.entity.workspace.WorkspaceSearchMemberListEntity
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.usecase.user.SearchUserByTextInWorkspaceUseCase
import com.dorvario.domain.usecase.user.rest.GetUserByIdRestUseCase
import com.dorvario.domain.usecase.user.rest.UpdateUserAvatarUseCase
import com.dorvario.domain.usecase.user.rest.UpdateUserProfileUseCase

import javax.inject.Inject

class UsersRepository @Inject constructor(
    private val myProfileDataStore: MyProfileDataStore,
    private val usersApi: UsersApi,
) : IUserRepository {

    /**
     * Served only from the local store, so it returns whatever was last saved there; this class
     * never writes the results of updateProfile or the avatar calls back into it.
     */
    override suspend fun getMyProfile(): UserEntity {
        return myProfileDataStore.getMyProfile()
    }

    override suspend fun getUserById(params: GetUserByIdRestUseCase.Params): UserEntity {
        // Nothing is caught here, so any exception from building the request, the API call or the
        // mapping reaches the calling use case unchanged.
        val result = GetUserByIdRequest.fromEntity(params).let {
            usersApi.getUserById(it)
        }
        return result.toEntity()
    }

    override suspend fun searchUserByTextInWorkspace(params: SearchUserByTextInWorkspaceUseCase.Params): WorkspaceSearchMemberListEntity {
        val result = SearchUsersByTextInWorkspaceRequest.fromEntity(params).let {
            usersApi.searchUserByTextInWorkspace(it)
        }
        return result.toEntity()
    }

    override suspend fun updateProfile(params: UpdateUserProfileUseCase.Params): UserEntity {
        val result = UpdateUserProfileRequest.fromEntity(params).let {
            usersApi.updateProfile(it)
        }
        return result.toEntity()
    }

    override suspend fun updateUserAvatar(params: UpdateUserAvatarUseCase.Params): UserEntity {
        val result = UpdateAvatarRequest.fromEntity(params).let {
            usersApi.updateUserAvatar(it)
        }
        return result.toEntity()
    }

    /**
     * Takes no params, so no request object is built before the API call.
     */
    override suspend fun removeUserAvatar(): UserEntity {
        val result = usersApi.removeUserAvatar()
        return result.toEntity()
    }
}
