/*
 * Serializable request body with one token field, shaped the same as the delete request.
 */
package com.dorvario.data.network.rest.entity.request.firebase

import kotlinx.serialization.Serializable

@Serializable
data class SendFirebaseTokenRequest(val token: String)
