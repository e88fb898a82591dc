/*
 * Sends workspace REST calls through the inherited baseRequest, prefixing every endpoint path with
 * "workspaces/". The two private helpers differ only in whether a request body is passed on. The
 * public calls fetch the current workspace, fetch a paged member list for a given workspace id,
 * and post colleague invitations.
 */
package com.dorvario.data.network.rest.api

import com.dorvario.data.network.rest.entity.request.workspaces.InviteColleguesRequest
import com.dorvario.data.network.rest.entity.request.workspaces.WorkspaceMemberListRequest
import com.dorvario.data.network.rest.entity.response.workspaces.WorkspaceMemberListResponse
import com.dorvario.data.network.rest.entity.response.workspaces.WorkspaceResponse
import io.ktor.http.HttpMethod
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class WorkspacesApi @Inject constructor() : BaseApi() {

    /**
     * The trailing slash lets relative paths join directly, so "current" becomes
     * "workspaces/current"; a path starting with a slash would produce a double slash.
     */
    private val PATH = "workspaces/"

    private suspend inline fun <reified Response> workspacesRequest(
        method: HttpMethod,
        path: String,
        addingParams: AddingParams? = null
    ): Response {
        return baseRequest(method, PATH + path, addingParams = addingParams)
    }

    private suspend inline fun <reified Response> workspacesRequest(
        method: HttpMethod,
        request: Any,
        path: String,
        addingParams: AddingParams? = null
    ): Response {
        return baseRequest(method, request, PATH + path, addingParams)
    }

    suspend fun getMyWorkspace(): WorkspaceResponse {
        return workspacesRequest(HttpMethod.Get, "current")
    }

    suspend fun getMemberList(
        workspaceMemberListRequest: WorkspaceMemberListRequest,
        currentWorkspaceId: Int,
    ): WorkspaceMemberListResponse {
        with(workspaceMemberListRequest) {
            // Each query parameter is keyed by a property reference paired with its current value,
            // for example limit 20 and offset 40.
            val queryParams = listOf(
                WorkspaceMemberListRequest::limit to limit,
                WorkspaceMemberListRequest::offset to offset
            )
            // The workspace id comes from the caller rather than the request object, so id 7 gives
            // "workspaces/7/users".
            return workspacesRequest(HttpMethod.Get, "$currentWorkspaceId/users", addingParams = AddingParams(parameter = queryParams))
        }
    }

    suspend fun inviteCollegues(inviteColleguesRequest: InviteColleguesRequest): Flow<Any> {
        return workspacesRequest(HttpMethod.Post, inviteColleguesRequest, "invite/collegues")
    }
}
