/*
 * Holds SIP username, password and realm, each defaulting to empty when absent.
 */
package com.dorvario.data.network.rest.entity.response.call

import kotlinx.serialization.Serializable

@Serializable
data class CallSipProfileResponse(
    val username: String = "",
    val password: String = "",
    val realm: String = ""
)
