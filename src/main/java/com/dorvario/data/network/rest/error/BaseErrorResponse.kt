/*
 * Decoded error body; a missing message becomes empty and errorJsonObject becomes null.
 */
package com.dorvario.data.network.rest.error

import kotlinx.serialization.Serializable

@Serializable
data class BaseErrorResponse(
    val message: String = "",
    val errorJsonObject: String? = null,
)
