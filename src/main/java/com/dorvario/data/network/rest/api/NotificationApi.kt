/*
 * Sends a notification token to the backend or deletes it, over HTTP. Both public methods go
 * through one private inline helper that builds the request on the inherited client, sets the
 * method, JSON content type, extra params and body, then passes the wrapped BaseResponse to
 * checkResponse for the typed result.
 */
package com.dorvario.data.network.rest.api

import com.dorvario.data.network.rest.entity.request.notification.RemoveNotificationTokenRequest
import com.dorvario.data.network.rest.entity.request.notification.SendNotificationTokenRequest
import com.dorvario.data.network.rest.entity.response.BaseResponse
import com.dorvario.data.network.rest.entity.response.common.OkResponse
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import javax.inject.Inject

class NotificationApi @Inject constructor() : BaseApi() {
    /**
     * Reified Response keeps the generic type after inlining, so the body can be read as
     * BaseResponse of it.
     */
    private suspend inline fun <reified Response> request(
        method: HttpMethod,
        request: Any,
        path: String,
        addingParams: BaseApi.AddingParams? = null
    ): Response {
        val response = client.request<BaseResponse<Response>> {
            // Multipart bodies carry their own content type.
            if (request !is MultiPartFormDataContent) {
                contentType(ContentType.Application.Json)
            }
            acceptAddingParams(this, addingParams)
            this.method = method
            // For example, "subscription/token" gives "api/notification/subscription/token".
            url.encodedPath = "api/" + (PATH + path)
            body = request
        }
        return checkResponse(response)
    }

    suspend fun sendToken(request: SendNotificationTokenRequest): OkResponse {
        return request(method = HttpMethod.Post, request, path = "subscription/token")
    }

    suspend fun removeToken(request: RemoveNotificationTokenRequest): OkResponse {
        // Same path as sendToken; only the HTTP method differs.
        return request(method = HttpMethod.Delete, request, path = "subscription/token")
    }

    companion object {
        private const val PATH = "notification/"
    }
}
