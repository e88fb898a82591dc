/*
 * Customer-side chat REST calls. Each public suspend method turns its arguments into an HTTP
 * method and a path relative to the customer chats root. It then delegates to one of the two
 * private chatsRequest overloads, which prefix PATH and call the inherited baseRequest. The
 * reified Response type passed through is inferred from each public method's declared return type.
 * The overloads share only the PATH constant, and the choice between them depends on whether a
 * request object is supplied.
 */
package com.dorvario.data.network.rest.api.chat.customer

import com.dorvario.data.common.entity.response.chat.CustomerMessageResponse
import com.dorvario.data.common.entity.response.user.CustomerResponse
import com.dorvario.data.network.rest.api.BaseApi.AddingParams
import com.dorvario.data.network.rest.api.chat.BaseChatApi
import com.dorvario.data.network.rest.entity.request.chats.GetMessageListRequest
import com.dorvario.data.network.rest.entity.request.chats.ReadChatRequest
import com.dorvario.data.network.rest.entity.request.chats.customer.CustomerCreateChatRequest
import com.dorvario.data.network.rest.entity.request.chats.customer.CustomerSendMessageRequest
import com.dorvario.data.network.rest.entity.request.chats.customer.CustomerSetNameRequest
import com.dorvario.data.network.rest.entity.request.chats.customer.SetCloseStateCustomerChatRequest
import com.dorvario.data.network.rest.entity.request.chats.customer.SetOpenStateCustomerChatRequest
import com.dorvario.data.network.rest.entity.response.chat.customer.CustomerChatResponse
import com.dorvario.data.network.rest.entity.response.chat.customer.CustomerGetChatMessageListResponse
import com.dorvario.data.network.rest.entity.response.chat.customer.CustomerSetCloseStateChatResponse
import com.dorvario.data.network.rest.entity.response.chat.customer.CustomerSetOpenStateChatResponse
import com.dorvario.data.network.rest.entity.response.chat.team.ReadChatResponse

import io.ktor.http.HttpMethod

import javax.inject.Inject

class CustomerChatApi @Inject constructor(
) : BaseChatApi() {

    //region Chats
    suspend fun getChatList(): List<CustomerChatResponse> {
        // With an empty path, the request targets the root itself, "customers/".
        return chatsRequest(method = HttpMethod.Get, path = "")
    }

    //region Messages
    suspend fun getMessageList(getMessageListRequest: GetMessageListRequest): CustomerGetChatMessageListResponse {
        // Here limit and lastMessageId are sent as added parameters, paired with property
        // references, and the whole request object is passed as the body too. For example, chatId
        // 7 gives "customers/7/messages".
        return chatsRequest(method = HttpMethod.Get, path = "${getMessageListRequest.chatId}/messages", addingParams = AddingParams(parameter = getMessageListRequest.run {
            listOf(
                GetMessageListRequest::limit to limit,
                GetMessageListRequest::lastMessageId to lastMessageId
            )
        }), request = getMessageListRequest)
    }

    suspend fun sendMessage(sendMessageRequest: CustomerSendMessageRequest): CustomerMessageResponse {
        return chatsRequest(
            method = HttpMethod.Post,
            request = sendMessageRequest,
            path = "${sendMessageRequest.chatId}/messages/send"
        )
    }
    //endregion

    //region Read
    suspend fun readChat(readChatRequest: ReadChatRequest): ReadChatResponse {
        // Only chatId is read from the request, and the bodyless overload is used, so the request
        // object itself is never sent.
        return chatsRequest(method = HttpMethod.Post, path = "${readChatRequest.chatId}/read")
    }
    //endregion

    //region States
    suspend fun setOpenStateChat(setOpenStateCustomerChatRequest: SetOpenStateCustomerChatRequest): CustomerSetOpenStateChatResponse {
        // Open and close differ only in the last path segment, for example "customers/3/open"
        // versus "customers/3/close", and neither sends a body.
        return chatsRequest(method = HttpMethod.Put, path = "${setOpenStateCustomerChatRequest.chatId}/open")
    }
    suspend fun setCloseStateChat(setCloseStateCustomerChatRequest: SetCloseStateCustomerChatRequest): CustomerSetCloseStateChatResponse {
        return chatsRequest(method = HttpMethod.Put, path = "${setCloseStateCustomerChatRequest.chatId}/close")
    }
    //endregion

    suspend fun setCustomerName(chatId: Int, setCustomerNameRequest: CustomerSetNameRequest): CustomerResponse {
        // Unlike the other calls, chatId comes from a separate argument rather than the request,
        // so the path is built from it, for example "customers/5/rename".
        return chatsRequest(
            method = HttpMethod.Put,
            request = setCustomerNameRequest,
            path = "$chatId/rename"
        )
    }

    suspend fun createCustomerChat(createChatRequest: CustomerCreateChatRequest): CustomerChatResponse {
        // This shares the empty path with getChatList, so the two calls are told apart only by
        // POST versus GET and the body.
        return chatsRequest(method = HttpMethod.Post, path = "", request = createChatRequest)
    }
    //endregion

    //region Utils
    private suspend inline fun <reified Response> chatsRequest(
        method: HttpMethod,
        request: Any,
        path: String,
        addingParams: AddingParams? = null
    ): Response {
        // PATH already ends in a slash, so callers pass paths without a leading one: "7/read"
        // becomes "customers/7/read".
        return baseRequest(
            method,
            request = request,
            path = "$PATH$path",
            addingParams = addingParams
        )
    }

    // Request without a body
    private suspend inline fun <reified Response> chatsRequest(
        method: HttpMethod,
        path: String,
        addingParams: AddingParams? = null
    ): Response {
        // Calls that pass no request argument resolve to this overload, which omits the request
        // when calling baseRequest.
        return baseRequest(
            method,
            path = "$PATH$path",
            addingParams = addingParams
        )
    }
    //endregion

    companion object {
        /**
         * The trailing slash is what separates the root from each relative path appended by
         * chatsRequest.
         */
        private const val PATH = "customers/"
    }
}
