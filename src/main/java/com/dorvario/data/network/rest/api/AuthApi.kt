/*
 * Sends the auth calls (login, token refresh, profile fetch, logout) to the single "api/auth"
 * path, and the HTTP method alone tells them apart. Two private authRequest overloads, one without
 * a body and one with, build each request the same way: they apply the optional AddingParams, set
 * the method and path, decode the reply as a BaseResponse wrapper and hand it to checkResponse.
 * Login and refresh store false under isRequestWithTokenAttributeKey. Login also clears any stored
 * bearer token before it sends.
 */
package com.dorvario.data.network.rest.api

import com.dorvario.data.common.entity.response.user.UserResponse
import com.dorvario.data.network.rest.entity.request.auth.LoginRequest
import com.dorvario.data.network.rest.entity.request.auth.LogoutRequest
import com.dorvario.data.network.rest.entity.request.auth.RefreshTokenRequest
import com.dorvario.data.network.rest.entity.response.BaseResponse
import com.dorvario.data.network.rest.entity.response.auth.LoginResponse
import com.dorvario.data.network.rest.entity.response.auth.LogoutResponse
import com.dorvario.data.network.rest.entity.response.auth.UpdateTokenResponse
import io.ktor.client.features.auth.Auth
import io.ktor.client.features.auth.providers.BearerAuthProvider
import io.ktor.client.features.feature
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import javax.inject.Inject

class AuthApi @Inject constructor() : BaseApi() {

    companion object {
        /**
         * Only login and refreshToken put a value under this key, and it is always false; profile
         * and logout requests leave it unset.
         */
        val isRequestWithTokenAttributeKey = AttributeKey<Boolean>("isLoginRequest")
    }

    suspend fun login(loginRequest: LoginRequest): LoginResponse {
        // If Auth is installed with no BearerAuthProvider, first() throws NoSuchElementException.
        // If Auth is not installed, the chain yields null and login still proceeds.
        // Drop any stored bearer token before logging in
        client.feature(Auth)?.providers
            ?.filterIsInstance<BearerAuthProvider>()
            ?.first()
            ?.clearToken()

        // Login goes out as POST to the shared path.
        return authRequest(
            HttpMethod.Post,
            loginRequest,
            BaseApi.AddingParams(
                attributes = Attributes().apply {
                    this.put(isRequestWithTokenAttributeKey, false)
                }
            )
        )
    }

    /**
     * Refresh uses PUT on the same path and gets the same false attribute as login.
     */
    suspend fun refreshToken(refreshTokenRequest: RefreshTokenRequest): UpdateTokenResponse {
        return authRequest(
            HttpMethod.Put,
            refreshTokenRequest,
            BaseApi.AddingParams(
                attributes = Attributes().apply {
                    this.put(isRequestWithTokenAttributeKey, false)
                }
            )
        )
    }

    /**
     * Uses the bodyless overload with no AddingParams, so the request carries only the JSON
     * content type, the method and the path.
     */
    suspend fun getMyAuthProfile(): UserResponse {
        return authRequest(HttpMethod.Get)
    }

    /**
     * DELETE with a body but no AddingParams, so the attribute key is not set.
     */
    suspend fun logout(logoutRequest: LogoutRequest): LogoutResponse {
        return authRequest(HttpMethod.Delete, logoutRequest)
    }

    /**
     * The type parameter is reified so that the nested BaseResponse<Response> type is still known
     * when receive decodes the body.
     */
    private suspend inline fun<reified Response> authRequest(
        method: HttpMethod,
        addingParams: AddingParams? = null
    ) : Response {

        val builder = HttpRequestBuilder()
        builder.contentType(ContentType.Application.Json)
        acceptAddingParams(builder, addingParams)
        builder.method = method
        builder.url.encodedPath = "api/auth"

        // checkResponse from BaseApi turns the decoded wrapper into the Response value that is
        // returned.
        val response = HttpStatement(builder, client).receive<BaseResponse<Response>>()
        return checkResponse(response)
    }

    private suspend inline fun<reified Response, Request : Any> authRequest(
        method: HttpMethod,
        request: Request,
        addingParams: AddingParams? = null
    ) : Response {

        val builder = HttpRequestBuilder()
        // Multipart bodies carry their own content type
        if (request !is MultiPartFormDataContent) {
            builder.contentType(ContentType.Application.Json)
        }
        acceptAddingParams(builder, addingParams)
        builder.method = method
        builder.url.encodedPath = "api/auth"
        // The request object becomes the body as it is, including multipart content.
        builder.body = request

        val response = HttpStatement(builder, client).receive<BaseResponse<Response>>()
        return checkResponse(response)
    }

}
