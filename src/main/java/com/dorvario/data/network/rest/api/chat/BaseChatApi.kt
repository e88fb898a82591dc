/*
 * Sends Ktor requests to chat endpoints under "api/chats/" and unwraps the BaseResponse envelope
 * through BaseApi's checkResponse. Subclasses use the overload with a body, sent as JSON unless it
 * is multipart form data, or the overload without one.
 */
package com.dorvario.data.network.rest.api.chat

import com.dorvario.data.network.rest.api.BaseApi
import com.dorvario.data.network.rest.entity.response.BaseResponse
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

abstract class BaseChatApi : BaseApi() {

    /**
     * Response is reified so that the inlined call can pass Ktor the full BaseResponse<Response>
     * type at runtime for deserialization.
     */
    protected suspend inline fun <Request : Any, reified Response> baseChatsRequest(
        method: HttpMethod,
        request: Request,
        path: String,
        addingParams: AddingParams? = null
    ): Response {
        val response = client.request<BaseResponse<Response>> {
            // multipart-запрос сам задаёт свой Content-Type
            if (request !is MultiPartFormDataContent) contentType(
                ContentType.Application.Json
            )
            acceptAddingParams(this, addingParams)
            // Method and path are set after acceptAddingParams, so they override any method or
            // path it may set.
            this.method = method
            url {
                // The path is appended as given, so "12/messages" yields "api/chats/12/messages".
                encodedPath = "api/$PATH$path"
            }
            body = request
        }
        return checkResponse(response)
    }

    // запрос без тела
    protected suspend inline fun <reified Response> baseChatsRequest(
        method: HttpMethod,
        path: String,
        addingParams: AddingParams? = null
    ): Response {
        val response = client.request<BaseResponse<Response>> {
            contentType(ContentType.Application.Json)
            acceptAddingParams(this, addingParams)
            this.method = method
            url {
                encodedPath = "api/$PATH$path"
            }
        }
        return checkResponse(response)
    }


    companion object {
        const val PATH = "chats/"
    }

}
