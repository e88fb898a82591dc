/*
 * Wraps the team chat REST endpoints under api/chats/ as suspend functions on the Ktor client
 * inherited from BaseChatApi. Each public method builds a path from ids in its request and picks
 * an HTTP verb. It then delegates to one of two inline chatsRequest overloads, which configure and
 * send the call and pass the BaseResponse envelope to checkResponse. Message sending and
 * attachment uploads turn file lists into multipart form content through ConvertMultipart. The
 * other requests go as JSON bodies, some with extra parameters supplied through AddingParams.
 */
package com.dorvario.data.network.rest.api.chat.team

import com.dorvario.data.common.entity.response.chat.TeamMessageResponse
import com.dorvario.data.network.rest.api.chat.BaseChatApi
import com.dorvario.data.network.rest.entity.request.chats.GetAttachmentListRequest
import com.dorvario.data.network.rest.entity.request.chats.GetMessageByIdRequest
import com.dorvario.data.network.rest.entity.request.chats.GetMessageListRequest
import com.dorvario.data.network.rest.entity.request.chats.team.AddMessageAttachmentRequest
import com.dorvario.data.network.rest.entity.request.chats.team.DeleteAttachmentRequest
import com.dorvario.data.network.rest.entity.request.chats.team.DeleteMessageRequest
import com.dorvario.data.network.rest.entity.request.chats.team.EditMessageRequest
import com.dorvario.data.network.rest.entity.request.chats.team.SendMessageRequest
import com.dorvario.data.network.rest.entity.response.BaseResponse
import com.dorvario.data.network.rest.entity.response.chat.team.AddMessageAttachmentResponse
import com.dorvario.data.network.rest.entity.response.chat.team.DeleteMessageResponse
import com.dorvario.data.network.rest.entity.response.chat.team.GetAttachmentListResponse
import com.dorvario.data.network.rest.entity.response.chat.team.TeamGetChatMessageListResponse
import com.dorvario.data.util.multipart.ConvertMultipart

import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

import javax.inject.Inject

/**
 * Team chat message api
 */
class TeamChatMessageApi @Inject constructor() : BaseChatApi() {

    companion object {
        private const val PATH = ""
    }

    /**
     * Overload for calls with a body. Being inline with a reified Response lets the client see the
     * full BaseResponse<Response> type when deserializing the reply.
     */
    private suspend inline fun <reified Response> chatsRequest(
        method: HttpMethod,
        request: Any,
        path: String,
        addingParams: AddingParams? = null
    ): Response {
        val response = client.request<BaseResponse<Response>> {
            // Multipart bodies carry their own content type
            if (request !is MultiPartFormDataContent) {
                contentType(ContentType.Application.Json)
            }
            // Extra parameters are applied before the method and path are set. A null addingParams
            // is passed straight to acceptAddingParams.
            acceptAddingParams(this, addingParams)
            this.method = method
            // The path is the api/chats/ prefix, then PATH, then the caller's path. For example,
            // getMessageList with chatId 7 supplies 7/messages.
            url.encodedPath = "api/chats/$PATH$path"
            body = request
        }
        // The decoded envelope goes to checkResponse, whose return value is this method's result.
        return checkResponse(response)
    }

    /**
     * Overload for calls without a body, used by getMessageById. It still sets a JSON content
     * type.
     */
    private suspend inline fun <reified Response> chatsRequest(
        method: HttpMethod,
        path: String,
        addingParams: AddingParams? = null
    ): Response {
        val response = client.request<BaseResponse<Response>> {
            contentType(ContentType.Application.Json)
            acceptAddingParams(this, addingParams)
            this.method = method
            url.encodedPath = "api/chats/$PATH$path"
        }
        return checkResponse(response)
    }

    /**
     * limit and lastMessageId are sent as extra parameters keyed by their properties. The whole
     * request object is also set as the body, even though this is a GET.
     */
    suspend fun getMessageList(getMessageListRequest: GetMessageListRequest): TeamGetChatMessageListResponse {
        return chatsRequest<TeamGetChatMessageListResponse>(
            HttpMethod.Get,
            request = getMessageListRequest,
            path = "${getMessageListRequest.chatId}/messages",
            addingParams = AddingParams(
                parameter = listOf(
                    GetMessageListRequest::limit to getMessageListRequest.limit,
                    GetMessageListRequest::lastMessageId to getMessageListRequest.lastMessageId
                )
            )
        )
    }

    suspend fun getMessageById(request: GetMessageByIdRequest): TeamMessageResponse {
        return chatsRequest<TeamMessageResponse>(HttpMethod.Get, "messages/${request.messageId}")
    }

    /**
     * Only attachmentList becomes the multipart body. chatId is used solely to build the path.
     */
    suspend fun sendMessage(sendMessageRequest: SendMessageRequest): TeamMessageResponse {
        return chatsRequest<TeamMessageResponse>(
            HttpMethod.Post,
            ConvertMultipart.convert(sendMessageRequest.attachmentList),
            "${sendMessageRequest.chatId}/messages/send"
        )
    }

    /**
     * The request object is serialized as the JSON body of the DELETE. messageId is also placed in
     * the path.
     */
    suspend fun deleteMessage(deleteMessageRequest: DeleteMessageRequest): DeleteMessageResponse {
        return chatsRequest<DeleteMessageResponse>(
            HttpMethod.Delete,
            deleteMessageRequest,
            "messages/${deleteMessageRequest.messageId}"
        )
    }

    suspend fun editMessage(editMessageRequest: EditMessageRequest): TeamMessageResponse {
        return chatsRequest<TeamMessageResponse>(
            HttpMethod.Put,
            editMessageRequest,
            "messages/${editMessageRequest.messageId}"
        )
    }

    /**
     * Returns nothing and discards any decoded value.
     */
    suspend fun deleteAttachment(request: DeleteAttachmentRequest) {
        try {
            chatsRequest<Unit>(
                HttpMethod.Delete,
                request,
                "attachments"
            )
        } catch (e: Exception) {
            // An exception whose class name contains JsonDecodingException means the reply could
            // not be decoded as BaseResponse<Unit>. It is swallowed, so the call counts as
            // completed. Every other exception, including failures from checkResponse, propagates
            // to the caller.
            if (!e.javaClass.simpleName.contains("JsonDecodingException")) {
                throw e
            }
        }
    }

    /**
     * Uploads go as multipart to the shared attachments path. The target is not put in the URL, so
     * it must come from inside the converted parts.
     */
    suspend fun addMessageAttachment(request: AddMessageAttachmentRequest): AddMessageAttachmentResponse {
        return chatsRequest<AddMessageAttachmentResponse>(
            HttpMethod.Post,
            request = ConvertMultipart.convert(request.multipartList),
            "attachments"
        )
    }

    /**
     * limit, type and lastAttachmentId are sent as paging and filter parameters, and the request
     * is also sent as the body.
     */
    suspend fun getAttachmentList(request: GetAttachmentListRequest): GetAttachmentListResponse {
        return chatsRequest<GetAttachmentListResponse>(
            HttpMethod.Get,
            request = request,
            path = "${request.chatId}/attachments",
            addingParams = AddingParams(
                parameter = listOf(
                    GetAttachmentListRequest::limit to request.limit,
                    GetAttachmentListRequest::type to request.type,
                    GetAttachmentListRequest::lastAttachmentId to request.lastAttachmentId
                )
            )
        )
    }
}
