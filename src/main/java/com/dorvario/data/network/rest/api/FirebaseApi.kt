/*
 * Registers and removes a device's Firebase token over REST by sending typed request bodies to one
 * shared endpoint. Both public calls route through firebaseRequest, which prefixes the path and
 * delegates to baseRequest from BaseApi.
 */
package com.dorvario.data.network.rest.api

import com.dorvario.data.network.rest.entity.request.firebase.DeleteFirebaseTokenRequest
import com.dorvario.data.network.rest.entity.request.firebase.SendFirebaseTokenRequest
import com.dorvario.data.network.rest.entity.response.common.OkResponse
import io.ktor.http.HttpMethod
import javax.inject.Inject

class FirebaseApi @Inject constructor() : BaseApi() {
    companion object {
        /**
         * Joined directly to each path, so "subscription/token" becomes
         * "firebase/subscription/token"; the trailing slash separates the segments.
         */
        private const val PATH = "firebase/"
    }

    suspend fun sendToken(request: SendFirebaseTokenRequest): OkResponse {
        return firebaseRequest(
            method = HttpMethod.Post,
            request = request,
            path = "subscription/token"
        )
    }

    /**
     * Uses the same endpoint as sendToken, so only the DELETE method distinguishes removal from
     * registration.
     */
    suspend fun deleteToken(request: DeleteFirebaseTokenRequest): OkResponse {
        return firebaseRequest(
            method = HttpMethod.Delete,
            request = request,
            path = "subscription/token"
        )
    }

    /**
     * Response is reified, which requires inline, so the concrete response type reaches
     * baseRequest at each call site.
     */
    private suspend inline fun <reified Response> firebaseRequest(
        method: HttpMethod,
        request: Any,
        path: String,
        addingParams: AddingParams? = null
    ): Response {
        return baseRequest(
            method = method,
            request = request,
            path = "$PATH$path",
            addingParams = addingParams
        )
    }

    /**
     * Same path prefixing as above, but sends no request body.
     */
    private suspend inline fun <reified Response> firebaseRequest(
        method: HttpMethod,
        path: String,
        addingParams: AddingParams? = null
    ): Response {
        return baseRequest(method = method, path = "$PATH$path", addingParams = addingParams)
    }

}
