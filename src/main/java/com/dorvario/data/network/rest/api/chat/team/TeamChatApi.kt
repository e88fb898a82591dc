/*
 * Wraps the team chat REST endpoints under api/chats/ as suspend calls. Each public method picks
 * an HTTP verb, a path suffix (usually with the chat id in it) and, where needed, a body or query
 * parameters. It then goes through one of two private chatsRequest overloads, which build the
 * request on the inherited client. The reply is decoded as a BaseResponse of the caller's declared
 * return type and unwrapped by checkResponse.
 */
package com.dorvario.data.network.rest.api.chat.team

import com.dorvario.data.common.entity.response.chat.TeamChatResponse
import com.dorvario.data.common.entity.response.chat.TeamMessageResponse
import com.dorvario.data.network.rest.api.BaseApi
import com.dorvario.data.network.rest.api.chat.BaseChatApi
import com.dorvario.data.network.rest.entity.request.chats.ReadChatRequest
import com.dorvario.data.network.rest.entity.request.chats.team.SendMessageRequest
import com.dorvario.data.network.rest.entity.request.chats.team.TeamFollowChatRequest
import com.dorvario.data.network.rest.entity.request.chats.team.TeamInviteToChatRequest
import com.dorvario.data.network.rest.entity.request.chats.team.TeamRemoveFromChatRequest
import com.dorvario.data.network.rest.entity.request.chats.team.TeamRenameGroupChatRequest
import com.dorvario.data.network.rest.entity.request.chats.team.TeamTypingInChatRequest
import com.dorvario.data.network.rest.entity.request.chats.team.create.CreateGroupChatRequest
import com.dorvario.data.network.rest.entity.request.chats.team.create.TeamCreateDirectChatRequest
import com.dorvario.data.network.rest.entity.request.user.SearchUsersByTextForInviteInGroupChatRequest
import com.dorvario.data.network.rest.entity.response.BaseResponse
import com.dorvario.data.network.rest.entity.response.chat.team.ReadChatResponse
import com.dorvario.data.network.rest.entity.response.chat.team.TeamFollowedChatResponse
import com.dorvario.data.network.rest.entity.response.common.OkResponse
import com.dorvario.data.network.rest.entity.response.workspaces.WorkspaceSearchMemberListResponse
import com.dorvario.data.util.multipart.ConvertMultipart

import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

import javax.inject.Inject

class TeamChatApi @Inject constructor() : BaseChatApi() {

    companion object {
        private const val PATH = ""
    }

    // Multipart bodies keep their own content type; everything else is sent as JSON.
    private suspend inline fun <reified Response> chatsRequest(
        method: HttpMethod,
        request: Any,
        path: String,
        addingParams: BaseApi.AddingParams? = null
    ): Response {
        // Reified Response in an inline function keeps the full generic type, such as
        // List<TeamChatResponse>, available when the client decodes the BaseResponse envelope.
        val response = client.request<BaseResponse<Response>> {
            if (request !is MultiPartFormDataContent) {
                contentType(ContentType.Application.Json)
            }
            acceptAddingParams(this, addingParams)
            this.method = method
            // The suffix is inserted unescaped after the fixed prefix, so chatId 7 with "rename"
            // becomes api/chats/7/rename.
            url.encodedPath = "api/chats/$path"
            body = request
        }
        // checkResponse turns the envelope into the payload; the type comes from the public
        // method's return type, not from anything in the request.
        return checkResponse(response)
    }

    /**
     * Body-less overload: a call with only a method and a string, such as readChat, resolves here
     * because the other overload needs both a body and a path; the JSON content type is still set.
     */
    private suspend inline fun <reified Response> chatsRequest(
        method: HttpMethod,
        path: String,
        addingParams: BaseApi.AddingParams? = null
    ): Response {
        val response = client.request<BaseResponse<Response>> {
            contentType(ContentType.Application.Json)
            acceptAddingParams(this, addingParams)
            this.method = method
            url.encodedPath = "api/chats/$path"
        }
        return checkResponse(response)
    }


    suspend fun getChatList(): List<TeamChatResponse> {
        return chatsRequest(
            HttpMethod.Get,
            PATH
        )
    }

    suspend fun createDirectChat(request: TeamCreateDirectChatRequest): TeamChatResponse {
        return chatsRequest(HttpMethod.Post, request, PATH)
    }

    suspend fun createGroupChat(request: CreateGroupChatRequest): TeamChatResponse {
        return chatsRequest(HttpMethod.Post, request, "group")
    }

    suspend fun renameGroupChat(chatId: Int, request: TeamRenameGroupChatRequest): TeamChatResponse {
        return chatsRequest(HttpMethod.Put, request, "$chatId/rename")
    }

    suspend fun searchUserByTextForInviteInGroupChat(
        request: SearchUsersByTextForInviteInGroupChatRequest
    ): WorkspaceSearchMemberListResponse {
        // Search terms go as query parameters keyed by the request's property references, while
        // only chatId ends up in the path, e.g. api/chats/42/add/search.
        return chatsRequest(
            HttpMethod.Get,
            "${request.chatId}/add/search",
            BaseApi.AddingParams(
                parameter = listOf(
                    SearchUsersByTextForInviteInGroupChatRequest::search to request.search,
                    SearchUsersByTextForInviteInGroupChatRequest::limit to request.limit,
                    SearchUsersByTextForInviteInGroupChatRequest::offset to request.offset
                )
            )
        )
    }

    suspend fun inviteToChat(chatId: Int, request: TeamInviteToChatRequest): TeamChatResponse {
        return chatsRequest(HttpMethod.Put, request, "$chatId/add")
    }

    suspend fun removeFromChat(chatId: Int, request: TeamRemoveFromChatRequest): TeamChatResponse {
        return chatsRequest(HttpMethod.Put, request, "$chatId/remove")
    }

    /**
     * Sent as DELETE with no body; the chat id in the path is all the server gets.
     */
    suspend fun hideFromChat(chatId: Int): TeamChatResponse {
        return chatsRequest(HttpMethod.Delete, "$chatId/hide")
    }

    suspend fun sendMessage(request: SendMessageRequest): TeamMessageResponse {
        // The attachment list becomes the multipart body, so the first overload skips the JSON
        // content type; chatId travels in the path instead.
        val multipart = ConvertMultipart.convert(request.attachmentList)
        return chatsRequest(
            HttpMethod.Post,
            multipart,
            "${request.chatId}/messages/send"
        )
    }

    suspend fun readChat(request: ReadChatRequest): ReadChatResponse {
        // Only chatId is taken from the request, and no body is sent.
        return chatsRequest(HttpMethod.Post, "${request.chatId}/read")
    }

    suspend fun typingMessage(request: TeamTypingInChatRequest): OkResponse {
        // Like readChat, the request object contributes just its chatId to the path.
        return chatsRequest(HttpMethod.Post, "${request.chatId}/typing")
    }

    suspend fun followChat(chatId: Int, request: TeamFollowChatRequest): TeamFollowedChatResponse {
        return chatsRequest(HttpMethod.Put, request, "$chatId/follow")
    }

    suspend fun getChat(chatId: Int): TeamChatResponse {
        // A bare id as the suffix targets a single chat, e.g. chatId 7 gives api/chats/7.
        return chatsRequest(HttpMethod.Get, "$chatId")
    }

}
