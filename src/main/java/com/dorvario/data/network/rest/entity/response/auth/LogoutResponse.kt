package com.dorvario.data.network.rest.entity.response.auth

import kotlinx.serialization.Serializable

/**
 * The answer to a logout carries nothing the client reads.
 */
@Serializable
class LogoutResponse
