/*
 * Holds the search text and optional paging values for a workspace-wide user search, with no chat
 * id involved.
 */
package com.dorvario.data.network.rest.entity.request.user

import com.dorvario.domain.usecase.user.SearchUserByTextInWorkspaceUseCase

data class SearchUsersByTextInWorkspaceRequest(
    val search: String,
    val limit: Int?,
    val offset: Int?
) {
    companion object {
        /**
         * Copies fields one for one, so a null limit or offset passes through as null.
         */
        fun fromEntity(params: SearchUserByTextInWorkspaceUseCase.Params): SearchUsersByTextInWorkspaceRequest {
            return SearchUsersByTextInWorkspaceRequest(
                search = params.search,
                limit = params.limit,
                offset = params.offset
            )
        }
    }
}
