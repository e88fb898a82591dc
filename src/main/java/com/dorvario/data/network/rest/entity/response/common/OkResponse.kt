/*
 * Serializable REST response with an ok flag that decodes as false when missing.
 */
package com.dorvario.data.network.rest.entity.response.common

import kotlinx.serialization.Serializable

@Serializable
data class OkResponse(
    val ok: Boolean = false
)
