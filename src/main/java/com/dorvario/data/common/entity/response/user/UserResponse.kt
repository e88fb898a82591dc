package com.dorvario.data.common.entity.response.user

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * A workspace user as the server sends it; status and rol are the raw type strings, uuid the
 * OneSignal external id.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class UserResponse(
    val id: Int = -1,
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val companyPhoneNumber: String = "",
    val ownPhoneNumber: String? = null,
    val avatar: AvatarResponse? = null,
    val status: String = "",
    val rol: String = "",
    val uuid: String = ""
)
