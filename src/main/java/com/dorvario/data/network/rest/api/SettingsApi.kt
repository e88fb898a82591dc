/*
 * Three wrappers over BaseApi.baseRequest that share one relative path and a trailing null
 * argument; each decodes the reply as SettingsResponse.
 */
package com.dorvario.data.network.rest.api

import com.dorvario.data.network.rest.entity.request.settings.SettingsResponse
import com.dorvario.data.network.rest.entity.request.settings.UpdateSettingsRequest
import io.ktor.http.HttpMethod
import javax.inject.Inject

/**
 * The user's notification settings, all under "api/settings": GET reads them, PUT updates them and
 * DELETE resets them to the server's defaults.
 */
class SettingsApi @Inject constructor() : BaseApi() {
    private val PATH = "settings"

    suspend fun getSettings(): SettingsResponse =
        baseRequest(HttpMethod.Get, PATH, null)

    /**
     * The only call that sends a body, the given request object, through the baseRequest overload
     * that takes one.
     */
    suspend fun updateSettings(updateSettingsRequest: UpdateSettingsRequest): SettingsResponse =
        baseRequest(HttpMethod.Put, updateSettingsRequest, PATH, null)

    suspend fun resetSettings(): SettingsResponse =
        baseRequest(HttpMethod.Delete, PATH, null)
}
