/*
 * Sends start and stop commands for a recorder through the Ktor client inherited from BaseApi.
 * Each public call goes through a private inline helper that builds the URL, sets the JSON content
 * type, applies any AddingParams, and hands the BaseResponse envelope to checkResponse for the
 * typed result. Of the two helper overloads, the public methods only use the one without a body.
 */
package com.dorvario.data.network.rest.api

import com.dorvario.data.network.rest.entity.response.BaseResponse
import com.dorvario.data.network.rest.entity.response.common.OkResponse
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import javax.inject.Inject

class RecorderApi @Inject constructor() : BaseApi() {

    private val PATH = "recorder/"

    /**
     * Overload that sends a request body; reified Response lets the client deserialize into
     * BaseResponse of that type.
     */
    private suspend inline fun <reified Response : Any> recorderRequest(
        method: HttpMethod,
        request: Any,
        path: String,
        addingParams: AddingParams? = null
    ): Response {
        val fullPath = PATH + path
        val response = client.request<BaseResponse<Response>> {
            // Multipart bodies carry their own content type
            if (request !is MultiPartFormDataContent) {
                contentType(ContentType.Application.Json)
            }
            acceptAddingParams(this, addingParams)
            this.method = method
            // For example, path "start" becomes the encoded path "api/recorder/start".
            url.encodedPath = "api/$fullPath"
            body = request
        }
        return checkResponse(response)
    }

    private suspend inline fun <reified Response : Any> recorderRequest(
        method: HttpMethod,
        path: String,
        addingParams: AddingParams? = null
    ): Response {
        val fullPath = PATH + path
        val response = client.request<BaseResponse<Response>> {
            contentType(ContentType.Application.Json)
            acceptAddingParams(this, addingParams)
            this.method = method
            url.encodedPath = "api/$fullPath"
        }
        return checkResponse(response)
    }

    /**
     * Both commands post with no body and expect an OkResponse.
     */
    suspend fun startRecord(): OkResponse =
        recorderRequest(HttpMethod.Post, path = "start")

    suspend fun stopRecord(): OkResponse =
        recorderRequest(HttpMethod.Post, path = "stop")
}
