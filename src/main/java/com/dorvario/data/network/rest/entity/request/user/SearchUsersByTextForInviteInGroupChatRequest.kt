/*
 * Bundles the chat id, search text and optional paging values used to find users to invite into a
 * group chat.
 */
package com.dorvario.data.network.rest.entity.request.user

import com.dorvario.domain.usecase.user.SearchUserByTextForInviteToGroupChatUseCase

data class SearchUsersByTextForInviteInGroupChatRequest(
    val chatId: Int,
    val search: String,
    val limit: Int?,
    val offset: Int?
) {
    companion object {
        /**
         * Copies each field unchanged, so a null limit or offset stays null and no default page
         * size is filled in.
         */
        fun fromEntity(params: SearchUserByTextForInviteToGroupChatUseCase.Params): SearchUsersByTextForInviteInGroupChatRequest {
            return SearchUsersByTextForInviteInGroupChatRequest(
                chatId = params.chatId,
                search = params.search,
                limit = params.limit,
                offset = params.offset
            )
        }
    }
}
