/*
 * Serves workspace data for team features, combining REST calls for workspaces and subscriptions
 * with a locally stored current workspace. getMyWorkspace only fetches; updateMyWorkspace is what
 * saves a workspace to the data store. getMemberList and hasFreeSubscription then read that stored
 * id back. These reads suspend until a non-null workspace has been stored, so an update must
 * happen before them.
 */
package com.dorvario.data.repository.team

import com.dorvario.data.datastore.data.currentworkspace.CurrentWorkspaceDataStore
import com.dorvario.data.network.rest.api.SubscriptionsApi
import com.dorvario.data.network.rest.api.WorkspacesApi
import com.dorvario.data.network.rest.entity.request.workspaces.InviteColleguesRequest
import com.dorvario.data.network.rest.entity.request.workspaces.WorkspaceMemberListRequest
import com.dorvario.data.network.rest.entity.response.workspaces.toEntity
import com.dorvario.domain.entity.workspace.WorkspaceEntity
import com.dorvario.domain.entity.workspace.WorkspaceMemberListEntity
import com.dorvario.domain.repository.team.ITeamWorkspaceRepository
import com.dorvario.domain.usecase.workspace.GetWorkspaceMemberListUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

import timber.log.Timber

class TeamWorkspacesRepository @Inject constructor(
    private val workspacesApi: WorkspacesApi,
    private val subscriptionsApi: SubscriptionsApi,
    private val currentWorkspaceDataStore: CurrentWorkspaceDataStore
) : ITeamWorkspaceRepository {
    override suspend fun getMyWorkspace(): WorkspaceEntity {
        val result = workspacesApi.getMyWorkspace()
        // The mapped entity is logged before being returned, so the log shows domain fields rather
        // than the raw response.
        Timber.i("Get current workspace ${result.toEntity()}")
        return result.toEntity()
    }

    override suspend fun updateMyWorkspace(entity: WorkspaceEntity) {
        currentWorkspaceDataStore.update(
            CurrentWorkspaceDataStore.CurrentWorkspaceData.fromEntity(entity)
        )
    }

    override suspend fun getMemberList(entity: GetWorkspaceMemberListUseCase.Params):
            WorkspaceMemberListEntity {
        val requestBody = WorkspaceMemberListRequest.fromEntity(entity)
        // filterNotNull().first() waits for the first stored workspace and takes its id. After
        // logout clears the store, this call suspends until a workspace is saved again.
        val id = currentWorkspaceDataStore.currentWorkspaceDataStoreFlow.filterNotNull().first().id
        return workspacesApi.getMemberList(requestBody, id).toEntity()
    }

    /**
     * Has no override, so it is reachable only through the concrete class. It returns the API
     * result unmapped.
     */
    suspend fun inviteCollegues(inviteColleguesRequest: InviteColleguesRequest) =
        workspacesApi.inviteCollegues(inviteColleguesRequest)

    override suspend fun logout() {
        currentWorkspaceDataStore.clear()
    }

    override suspend fun hasFreeSubscription(): Boolean {
        // Uses the same wait on the stored workspace as getMemberList before asking the
        // subscriptions API.
        val id = currentWorkspaceDataStore.currentWorkspaceDataStoreFlow.filterNotNull().first().id
        return subscriptionsApi.hasFreeSubscription(id)
    }
}
