/*
 * Sends SIP-related REST calls under the "api/sip/" path. The public call picks an HTTP method and
 * sub-path and passes them to a private callRequest overload. That overload builds a Ktor request,
 * decodes the reply as a BaseResponse of the expected type and returns checkResponse's result. The
 * client, acceptAddingParams and checkResponse come from BaseApi.
 */
package com.dorvario.data.network.rest.api

import com.dorvario.data.network.rest.entity.response.BaseResponse
import com.dorvario.data.network.rest.entity.response.call.CallSipProfileResponse
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import javax.inject.Inject

class CallApi @Inject constructor() : BaseApi() {
    /**
     * Sits between "api/" and each sub-path, so "profile" resolves to "api/sip/profile".
     */
    private val PATH = "sip/"

    /**
     * Response is reified so receive can keep the full generic type BaseResponse<Response> at
     * runtime, which is why the function must be inline.
     */
    private suspend inline fun <reified Response : Any> callRequest(method: HttpMethod, request: Any, path: String, addingParams: AddingParams? = null): Response {
        val builder = HttpRequestBuilder().apply {
            // Multipart bodies carry their own content type
            if (request !is MultiPartFormDataContent) {
                contentType(ContentType.Application.Json)
            }
            acceptAddingParams(this, addingParams)
            this.method = method
            // encodedPath is used as given, so path must already be URL-encoded.
            url.encodedPath = "api/" + PATH + path
            body = request
        }
        // Executing the statement sends the request and deserializes the body in one step.
        val response = HttpStatement(builder, client).receive<BaseResponse<Response>>()
        return checkResponse(response)
    }

    /**
     * Overload for body-less requests such as GET, yet it still declares a JSON content type.
     */
    private suspend inline fun <reified Response : Any> callRequest(method: HttpMethod, path: String, addingParams: AddingParams? = null): Response {
        val builder = HttpRequestBuilder().apply {
            contentType(ContentType.Application.Json)
            acceptAddingParams(this, addingParams)
            this.method = method
            url.encodedPath = "api/" + PATH + path
        }
        val response = HttpStatement(builder, client).receive<BaseResponse<Response>>()
        return checkResponse(response)
    }

    /**
     * Получение конфигурации SIP-профиля абонента
     * */
    suspend fun getSipProfile(): CallSipProfileResponse =
        callRequest<CallSipProfileResponse>(HttpMethod.Get, "profile")
}
