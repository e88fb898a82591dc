/*
 * Wraps any REST response in a generic serializable envelope of status code, result and error,
 * each defaulting to null so it can be missing when decoded.
 */
package com.dorvario.data.network.rest.entity.response

import com.dorvario.data.network.rest.error.BaseErrorResponse
import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse<Response>(
    val statusCode: Int? = null,
    val result: Response? = null,
    val error: BaseErrorResponse? = null
)
