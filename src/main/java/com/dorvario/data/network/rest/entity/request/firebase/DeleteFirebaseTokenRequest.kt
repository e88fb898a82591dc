/*
 * Serializable request body whose only field is the token string.
 */
package com.dorvario.data.network.rest.entity.request.firebase

import kotlinx.serialization.Serializable

@Serializable
data class DeleteFirebaseTokenRequest(val token: String)
