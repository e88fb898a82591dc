/*
 * Builds a new OkHttp-engine Ktor client on each get(); the bearer callbacks close over
 * TokenHandler and check request attributes when each request is sent.
 */
package com.dorvario.data.di.provider

import com.dorvario.data.network.rest.TokenHandler
import com.dorvario.data.network.rest.api.AuthApi
import com.dorvario.data.util.BuildConfigParams
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.features.auth.Auth
import io.ktor.client.features.auth.providers.BearerTokens
import io.ktor.client.features.auth.providers.bearer
import io.ktor.client.features.defaultRequest
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.http.Url
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.serialization.json.Json

/**
 * The REST client: the scheme, host and port of the server_url setting on every request (the APIs
 * set only the path), JSON bodies through kotlinx.serialization, and the access token from
 * [TokenHandler] as a bearer token, except on requests marked
 * [AuthApi.isRequestWithTokenAttributeKey] = false (login and refresh). Error statuses are not thrown here: their bodies carry the error that
 * BaseApi.checkResponse turns into an exception.
 */
class KtorHttpProvider @Inject constructor(
    private val tokenHandler: TokenHandler
) : Provider<HttpClient> {

    override fun get(): HttpClient {
        // Only protocol, host and port are used below, so a path in the setting is dropped;
        // Url.port falls back to the scheme default, 443 for https, when none is written.
        val server = Url(BuildConfigParams.serverUrl)
        return HttpClient(OkHttp) {
            expectSuccess = false

            defaultRequest {
                url.protocol = server.protocol
                url.host = server.host
                url.port = server.port
            }

            install(JsonFeature) {
                serializer = KotlinxSerializer(
                    Json {
                        // Reply fields unknown to the response classes are skipped rather than
                        // failing decoding; encodeDefaults keeps properties left at their defaults
                        // in request bodies.
                        ignoreUnknownKeys = true
                        encodeDefaults = true
                    }
                )
            }

            install(Auth) {
                bearer {
                    loadTokens { loadBearerTokens() }
                    // Called after a 401: requests marked false get null, so there is no retry and
                    // the 401 reaches the caller; others retry with what TokenHandler now returns.
                    refreshTokens { response ->
                        if (response.call.request.attributes.isWithToken()) loadBearerTokens() else null
                    }
                    sendWithoutRequest { request -> request.attributes.isWithToken() }
                }
            }
        }
    }

    private suspend fun loadBearerTokens(): BearerTokens =
        tokenHandler.getTokens().let { BearerTokens(it.accessToken, it.refreshToken) }

    /**
     * No attribute gives null, and null != false, so requests carry the token by default; only an
     * explicit false opts out.
     */
    private fun io.ktor.util.Attributes.isWithToken(): Boolean =
        getOrNull(AuthApi.isRequestWithTokenAttributeKey) != false
}
