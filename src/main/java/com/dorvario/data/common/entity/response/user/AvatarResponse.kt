/*
 * Holds four string fields read from JSON, each defaulting to an empty string.
 */
package com.dorvario.data.common.entity.response.user

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class AvatarResponse(
    val m : String = "",
    val s : String = "",
    val l : String = "",
    val xl : String = "",
)
