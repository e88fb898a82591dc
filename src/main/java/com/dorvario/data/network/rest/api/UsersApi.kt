/*
 * Wraps the user-related REST endpoints: each public method picks an HTTP method, a path relative
 * to "users/", an optional body and optional extra parameters, then hands them to baseRequest from
 * BaseApi, which returns the reified response type. The two private userRequest overloads differ
 * only in whether a body is passed. No state is shared between calls beyond the constant path
 * prefix.
 */
package com.dorvario.data.network.rest.api

import com.dorvario.data.common.entity.response.user.UserResponse
import com.dorvario.data.network.rest.entity.request.user.GetUserByIdRequest
import com.dorvario.data.network.rest.entity.request.user.SearchUsersByTextInWorkspaceRequest
import com.dorvario.data.network.rest.entity.request.user.UpdateAvatarRequest
import com.dorvario.data.network.rest.entity.request.user.UpdateUserProfileRequest
import com.dorvario.data.network.rest.entity.response.workspaces.WorkspaceSearchMemberListResponse
import com.dorvario.data.util.multipart.ConvertMultipart
import io.ktor.http.HttpMethod
import javax.inject.Inject

class UsersApi @Inject constructor() : BaseApi() {
    /**
     * Prepended to every path, so the trailing slash keeps segments apart, e.g. "id/42" becomes
     * "users/id/42".
     */
    private val PATH = "users/"

    /**
     * UserRequest with a body
     */
    private suspend inline fun <reified Response> userRequest(
        method: HttpMethod,
        request: Any,
        path: String,
        addingParams: AddingParams? = null
    ): Response = baseRequest(method = method, request = request, path = PATH + path, addingParams = addingParams)

    /**
     * UserRequest without a body
     */
    private suspend inline fun <reified Response> userRequest(
        method: HttpMethod,
        path: String,
        addingParams: AddingParams? = null
    ): Response = baseRequest(method, PATH + path, addingParams)


    /**
     * The id is interpolated into the path, so userId 42 gives a GET on "users/id/42" with no
     * body.
     */
    suspend fun getUserById(request: GetUserByIdRequest) = with(request) {
        userRequest<UserResponse>(
            method = HttpMethod.Get,
            path = "id/$userId",
            addingParams = null
        )
    }

    suspend fun searchUserByTextInWorkspace(request: SearchUsersByTextInWorkspaceRequest) = with(request) {
        // Search text, limit and offset go through AddingParams as property-reference/value pairs
        // rather than in the path, which stays "users/search".
        val params = listOf(
            SearchUsersByTextInWorkspaceRequest::search to search,
            SearchUsersByTextInWorkspaceRequest::limit to limit,
            SearchUsersByTextInWorkspaceRequest::offset to offset,
        )
        userRequest<WorkspaceSearchMemberListResponse>(
            method = HttpMethod.Get,
            path = "search",
            addingParams = AddingParams(parameter = params)
        )
    }

    suspend fun updateProfile(request: UpdateUserProfileRequest) = with(request) {
        // userId is sent as a parameter while the whole request object (this, inside with) is also
        // the PUT body, so userId travels in both.
        val params = listOf(
            UpdateUserProfileRequest::userId to userId,
        )
        userRequest<UserResponse>(
            method = HttpMethod.Put,
            request = this,
            path = "profile",
            addingParams = AddingParams(parameter = params)
        )
    }

    suspend fun updateUserAvatar(request: UpdateAvatarRequest) = with(request) {
        // The multipart list is converted by ConvertMultipart first, and that result becomes the
        // PUT body.
        userRequest<UserResponse>(
            method = HttpMethod.Put,
            request = ConvertMultipart.convert(multipartList),
            path = "profile/avatar",
            addingParams = null
        )
    }

    /**
     * Takes no request object, so no user identifier is sent with this DELETE.
     */
    suspend fun removeUserAvatar() =
        userRequest<UserResponse>(
            method = HttpMethod.Delete,
            path = "profile/avatar",
            addingParams = null
        )
}
